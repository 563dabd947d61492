/*
 * Holds four login-flow flags in one process-wide singleton that screens set and later read. The
 * flags are: whether the SME box was ticked on the register page, whether login came from a
 * transaction flow or a deep link, and whether the user is an SME official. They live only in
 * memory and keep their value until set again. isSmeOfficial starts true and the rest start false.
 */
package com.zalritro.login.utils;

import android.widget.CheckBox;
import android.widget.CompoundButton;

public class SMEController {

    private static final SMEController ourInstance = new SMEController();

    private boolean isSmeSelectedOnregisterPage = false;

    private boolean loginFromTransactionFlow = false;

    private boolean isSmeOfficial = true;

    private boolean isFromDeeplinkFlow = false;

    public static SMEController getInstance() {
        return ourInstance;
    }

    private SMEController() {
    }

    /**
     * Mirrors the checkbox into the register-page flag on each change. The box's state at attach
     * time is not copied, so the flag keeps its old value until the user toggles. This replaces
     * any listener already set on the box.
     */
    public void initSmeCheckBox(CheckBox checkBoxSME) {
        checkBoxSME.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setSmeSelectedOnregisterPage(true);
                }else{
                    setSmeSelectedOnregisterPage(false);
                }
            }
        });
    }

    public boolean isSmeSelectedOnregisterPage() {
        return isSmeSelectedOnregisterPage;
    }

    public void setSmeSelectedOnregisterPage(boolean smeSelectedOnregisterPage) {
        isSmeSelectedOnregisterPage = smeSelectedOnregisterPage;
    }

    public boolean isLoginFromTransactionFlow() {
        return loginFromTransactionFlow;
    }

    public void setLoginFromTransactionFlow(boolean loginFromTransactionFlow) {
        this.loginFromTransactionFlow = loginFromTransactionFlow;
    }

    public boolean isSmeOfficial() {
        return isSmeOfficial;
    }

    public void setSmeOfficial(boolean smeOfficial) {
        isSmeOfficial = smeOfficial;
    }

    public boolean isFromDeeplinkFlow() {
        return isFromDeeplinkFlow;
    }

    public void setFromDeeplinkFlow(boolean fromDeeplinkFlow) {
        isFromDeeplinkFlow = fromDeeplinkFlow;
    }
}
