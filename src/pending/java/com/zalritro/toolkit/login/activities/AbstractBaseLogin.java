/*
 * Contract for a login host: it gathers the dialog, auth, fragment-transaction, toolbar and
 * error-view callbacks and adds access to the launch mode, the target intent and result handling.
 */
package com.zalritro.toolkit.login.activities;

import android.content.Intent;

import com.zalritro.appcommons.dialogs.ConfirmationDialog;
import com.zalritro.appcommons.utils.enums.LoginLaunchMode;
import com.zalritro.toolkit.login.fragments.AuthFragment;
import com.zalritro.toolkit.login.fragments.PermissionAwareFragment;

public interface AbstractBaseLogin extends ConfirmationDialog.DialogClickListener, AuthFragment.AuthListener, PermissionAwareFragment.FragmentTransactionListener, PermissionAwareFragment.ToolbarListener, PermissionAwareFragment.ErrorViewListener {

     LoginLaunchMode getLoginType ();

     Intent getTargetIntent();

     /**
      * BaseLoginActivity implements this by setting the activity result and finishing.
      */
     void handleResult(int requestCode, int resultCode, Intent data);
}
