/*
 * Builds repositories through static factory methods. Each call makes a new preference store (on
 * the application context) and, for more-apps, a remote source on the given context, then passes
 * them to the getInstance factories.
 */
package unnamed;

import android.content.Context;

public class Injector {

    public static MoreAppRepository provideMoreAppRepository(Context context) {
        return MoreAppRepositoryImpl.getInstance(MoreAppRepositoryFactory.getInstance(
                new SharedPreferenceStore(context.getApplicationContext()), new RemoteMoreAppSource(context)));
    }

    public static FontSizeRepository provideFontScaleRepository(Context context) {
        return CachedFontSizeRepository.getInstance(
                FontSizeStoreFactory.getInstance(new SharedPreferenceStore(context.getApplicationContext())));
    }
}
