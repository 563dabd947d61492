package com.zalritro.base.referearn.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import com.zalritro.base.referearn.model.ShareOption;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Finds the installed apps that can share plain text (the "refer via other apps" grid): the
 * messaging and social apps the referral screen knows come first, then the rest in the order the
 * system lists them.
 */
public class OtherAppInfoTask {

    /** Package-name parts the referral share knows how to address, first to last. */
    private static final String[] PREFERRED = {"whatsapp", "mms", "facebook", "twitter", "gmail"};

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OtherAppInfoTask(Context context) {
        this.context = context;
    }

    public void loadShareApps(final ShareAppsListener listener) {
        PackageManager packageManager = context.getPackageManager();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        List<ResolveInfo> resolved = packageManager.queryIntentActivities(share, 0);
        final List<ShareOption> options = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < resolved.size(); i++) {
            ResolveInfo info = resolved.get(i);
            String packageName = info.activityInfo.packageName;
            if (seen.contains(packageName) || packageName.equals(context.getPackageName())) {
                continue;
            }
            seen.add(packageName);
            ShareOption option = new ShareOption(order(packageName, i));
            option.setPackageName(packageName);
            option.setLabel(String.valueOf(info.loadLabel(packageManager)));
            option.setIcon(info.loadIcon(packageManager));
            options.add(option);
        }
        Collections.sort(options);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onShareAppsLoaded(options);
            }
        });
    }

    private static int order(String packageName, int listed) {
        for (int i = 0; i < PREFERRED.length; i++) {
            if (packageName.contains(PREFERRED[i])) {
                return i;
            }
        }
        return PREFERRED.length + listed;
    }

    public interface ShareAppsListener {
        void onShareAppsLoaded(List<ShareOption> result);
    }
}
