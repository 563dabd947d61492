// Stand-in for a device's WebView sizing (Robolectric shadow, tests only, registered for every test in
// src/test/resources/robolectric.properties): Robolectric's WebView provider measures and places
// nothing (WebView hands onMeasure and setFrame to the provider), so a WebView stays 0x0 whatever its
// layout, where a device sizes it by its layout. This one measures it as a plain View does and takes
// the frame its parent lays out, as the device's provider does; the rest is Robolectric's ShadowWebView.
package standin;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(WebView.class)
public class WebViewOnDevice extends ShadowWebView {

    @RealObject
    private WebView webView;

    @Implementation
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AsView view = reflector(AsView.class, webView);
        view.setMeasuredDimension(View.getDefaultSize(view.getSuggestedMinimumWidth(), widthMeasureSpec),
                View.getDefaultSize(view.getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom) {
        return reflector(AsView.class, webView).setFrame(left, top, right, bottom);
    }

    /** View's own members, as the device's provider reaches them. */
    @ForType(View.class)
    interface AsView {
        int getSuggestedMinimumWidth();

        int getSuggestedMinimumHeight();

        void setMeasuredDimension(int width, int height);

        @Direct
        boolean setFrame(int left, int top, int right, int bottom);
    }
}
