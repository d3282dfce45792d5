/*
 * Holds one PreferenceStore and builds font-size readers over it. Each caller gets a new reader
 * that shares the same store.
 */
package unnamed;

public class FontSizeStoreFactory {
    private PreferenceStore store;
    private static FontSizeStoreFactory instance;

    private FontSizeStoreFactory(PreferenceStore store) {
        this.store = store;
    }

    /**
     * Later calls return the first instance and ignore the store passed.
     */
    public static FontSizeStoreFactory getInstance(PreferenceStore store) {
        if (instance == null) {
            instance = new FontSizeStoreFactory(store);
        }
        return instance;
    }

    public FontSizeReader createReader() {
        return new StoreFontSizeReader(store);
    }
}
