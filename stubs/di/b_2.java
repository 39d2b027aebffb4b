// Stand-in: Firebase's inject.Provider (shrunk name); only passed and compared.
package di;

public interface b_2 {
}
