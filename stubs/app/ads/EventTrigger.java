// Stand-in for an ads SDK event trigger.
package app.ads;

public interface EventTrigger {
    void invoke();
}
