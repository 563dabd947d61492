/*
 * Opens WebViewActivity with the URL from the fragment arguments, but only when the shared
 * HelperString callback reports one of four section names. onCreate stores the URL and registers
 * this fragment as that callback.
 */
package com.zalritro.appcommons.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zalritro.appcommons.interfaces.OnOpenWebViewFragment;
import com.zalritro.appcommons.utils.HelperString;
import com.zalritro.utilities.fragments.UtilityBaseFragment;

import org.jetbrains.annotations.NotNull;

public class DeepLinkWebViewFragment extends UtilityBaseFragment implements OnOpenWebViewFragment {
  String url;

  private void initializeData() {
    Intent intent = new Intent(getActivity(), WebViewActivity.class);
    intent.putExtra("url", url);
    startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      url = getArguments().getString("url");
    }
    HelperString.INSTANCE.setOnOpenWebViewFragment(this);
  }

  @Override
  public void onOpenWebViewFragment(@NotNull String string) {
    // Matching is exact and case-sensitive, so a name such as "metro" is ignored.
    if (string.equals("Monuments") || string.equals("Adventures") || string.equals("Insurance") || string.equals("Metro")) {
      initializeData();
    }
  }
}
