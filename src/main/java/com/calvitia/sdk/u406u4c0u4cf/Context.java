package com.calvitia.sdk.u406u4c0u4cf;

/**
 * Package-manager checks of the client. ActionBar(String) tells the pm hooks whether a package was
 * installed by another app than the server host, in which case they query with FileFilter's flag.
 * What the async start's call ActionBar(application, ...) should set up cannot be told from its one
 * caller, so it does nothing yet.
 */
public final class Context {
    private static final Context INSTANCE = new Context();

    private Context() {
    }

    public static Context ActionBar() {
        return INSTANCE;
    }

    public void ActionBar(android.app.Application application, int first, int second) {
    }

    public boolean ActionBar(String packageName) {
        return CompletionInfo.Activity().TaskDescription().ActionBar(packageName);
    }
}
