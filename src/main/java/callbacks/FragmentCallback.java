package callbacks;

/**
 * What a hosting web screen asks of a fragment that shows its pages (HelpCentreFragment): whether
 * the fragment takes a URL itself, and a call once its page is ready.
 */
public interface FragmentCallback {

    /** Called when the fragment's page has been loaded and can be shown. */
    void onPageReady();

    /** True when the fragment handles this URL itself instead of loading it. */
    boolean shouldHandleUrl(String url);
}
