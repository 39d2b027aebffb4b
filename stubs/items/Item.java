// Stand-in for an outside item type (unidentified library) that CallbackFactory.apply casts to.
package items;

public interface Item {
}
