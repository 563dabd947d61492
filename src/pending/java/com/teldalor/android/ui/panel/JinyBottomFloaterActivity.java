/*
 * Shows a bottom-anchored overlay that hosts one panel fragment at a time, or a flow dialog when a
 * branch sound URL is supplied. Static builders pack a panel mode, flow ids, and trigger and page
 * ids into an intent, and onCreate reads them back into fields. Fragment and dialog callbacks
 * return here. Language and sound choices update LanguageSettings and then pop panels or close,
 * depending on back-stack depth. Flow choices go to PanelState. Closing plays a fade-and-slide
 * animation before the real finish, and panel open and close are logged around start and onStop.
 */
package com.teldalor.android.ui.panel;

import android.animation.Animator;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.teldalor.android.AnalyticsEventBuilder;
import com.teldalor.android.AppContainer;
import com.teldalor.android.R;
import com.teldalor.android.analytics.AnalyticsLogger;
import com.teldalor.android.data.models.SoundMapProvider;
import com.teldalor.android.data.models.flow.FlowItem;
import com.teldalor.android.data.models.flow.WebPageRef;
import com.teldalor.android.data.models.nativemodels.NativePageRef;
import com.teldalor.android.data.models.sound.SoundEntry;
import com.teldalor.android.data.models.trigger.TriggerInfo;
import com.teldalor.android.onboarding.OnboardingLogger;
import com.teldalor.android.settings.LanguageSettings;
import com.teldalor.android.state.PanelState;
import com.teldalor.android.state.dialog.FlowDialog;
import com.teldalor.android.ui.custom.DraggableLayout;
import com.teldalor.android.ui.discovery.AnimationEndListenerAdapter;
import com.teldalor.android.util.EventKeyBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the listeners of the four panel fragments, the draggable layout and the flow dialog,
 * so each reports user actions back to this activity.
 */
public class JinyBottomFloaterActivity extends Activity implements OptionPanelFragment.OptionPanelListener, LanguagePanelFragment.LanguagePanelListener, DraggableLayout.PullActionListener, SoundPanelFragment.SoundPanelListener, FlowDialog.FlowDialogListener, AssistantPanelFragment.AssistantPanelListener {

    /**
     * Stays -1 without extras, and becomes 0 when extras lack the mode key, because Bundle.getInt
     * defaults to 0; 0 matches no case in showPanel.
     */
    private int uiMode = -1;
    /**
     * While the panel state is active, onSoundRequested builds the sound key from this value, so
     * without a trigger the key uses -1.
     */
    private int triggerId = -1;
    private String triggerSoundName;
    private String flowName;

    private int nativePageId;

    /**
     * A value of -1 makes onSoundRequested key by the native page id instead; any other value,
     * including the 0 left when the extra is missing, keys by web page.
     */
    private int webPageId;

    /**
     * Mode of the panel on top; starting at -1 lets the first showPanel call build a fragment, and
     * popping back resets it to 1.
     */
    private int panelMode = -1;

    private List<FlowItem> flowList = new ArrayList<>();

    private FlowDialog flowDialog;

    private String branchTitle;

    private String branchSoundUrl;

    /**
     * Set true by a non-null branch sound URL; it picks the dialog over a panel, clickFlowItem
     * over selectFlowItem, and is logged as the tooltip flag.
     */
    private boolean hasBranchSound = false;

    /**
     * Reads fields set by readIntentExtras, so it must run after that call.
     */
    private void showInitialPanel() {
        if (hasBranchSound) {
            flowDialog = new FlowDialog(this, branchTitle, flowList, this);
            flowDialog.show();

            OnboardingLogger onboardingLogger = AppContainer.getOnboardingLogger();
            onboardingLogger.logSoundShown(branchSoundUrl);
        } else {
            showPanel(uiMode);
        }
    }

    /**
     * Checks each key so missing extras keep their defaults; with no bundle at all every field
     * keeps its initial value.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        uiMode = bundle.getInt("extras_intent_ui_mode");

        if (bundle.containsKey("extras_branch_sound_url")) {
            branchSoundUrl = bundle.getString("extras_branch_sound_url", null);
        }

        // A key stored with a null value, as buildTriggerIntent does when soundUrl is null, leaves
        // the URL null and dialog mode off.
        if (branchSoundUrl != null) {
            hasBranchSound = true;
        }

        if (bundle.containsKey("extras_branch_title")) {
            branchTitle = bundle.getString("extras_branch_title");
        }

        if (bundle.containsKey("extras_flow_list")) {
            ArrayList<Integer> flowList = bundle.getIntegerArrayList("extras_flow_list");
            if (flowList != null) {
                LanguageSettings languageSettings = AppContainer.getLanguageSettings();

                this.flowList = languageSettings.getFlowItems(flowList);
            }
        }

        if (bundle.containsKey("extras_trigger_id")) {
            triggerId = bundle.getInt("extras_trigger_id");
        }

        if (bundle.containsKey("extras_trigger_sound_name")) {
            triggerSoundName = bundle.getString("extras_trigger_sound_name");
        }

        if (bundle.containsKey("extras_flow_name")) {
            flowName = bundle.getString("extras_flow_name");
        }

        if (bundle.containsKey("extras_native_page_id")) {
            nativePageId = bundle.getInt("extras_native_page_id");
        }

        if (bundle.containsKey("extras_web_page_id")) {
            webPageId = bundle.getInt("extras_web_page_id");
        }

    }

    /**
     * Reads the extras written by buildSoundIntent, using null for a missing id, locale or list
     * and 0 for a missing type; returns null without extras, and replaceFragment then skips the
     * transaction.
     */
    private Fragment createSoundFragment() {
        Fragment fragment = null;
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String downloadId = bundle.containsKey("extras_download_id") ? bundle.getString("extras_download_id") : null;
            int type = bundle.containsKey("extras_sound_type") ? bundle.getInt("extras_sound_type") : 0;
            String locale = bundle.containsKey("extras_locale") ? bundle.getString("extras_locale") : null;
            ArrayList<SoundEntry> entries = bundle.containsKey("extras_default_sound_list") ? bundle.getParcelableArrayList("extras_default_sound_list") : null;
            fragment = SoundPanelFragment.newInstance(downloadId, type, locale, entries);
        }
        return fragment;
    }

    /**
     * The true passed to setFinishOnTouchOutside here is reverted at the end of onCreate.
     */
    private void configureWindow() {
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setFinishOnTouchOutside(true);
    }

    @Override
    public void onCenterBarButtonClick() {
        AnalyticsLogger.logClick("jiny_center_bar_button_click");
        AppContainer.getOnboardingLogger().dismiss();
        finish();
    }

    /**
     * With flows present and the panel state active, onboarding opens panel 1 and this activity
     * stays open; otherwise it closes.
     */
    @Override
    public void onContinueClick() {
        OnboardingLogger onboardingLogger = AppContainer.getOnboardingLogger();
        onboardingLogger.dismiss();
        PanelState panelState = AppContainer.getPanelStore().getPanelState();
        if (hasFlowList() && panelState.isActive()) {
            onboardingLogger.openPanel(1);
        } else {
            finish();
        }
    }

    /**
     * Stores the name as the language when it differs, closes if the panel state is inactive, and
     * otherwise lets the back-stack depth decide.
     */
    public void onSoundNameChanged(String soundName) {
        LanguageSettings languageSettings = AppContainer.getLanguageSettings();
        String currentLanguage = languageSettings.getLanguage();
        if (!currentLanguage.equals(soundName)) {

            languageSettings.setLanguage(soundName);
        }

        PanelState panelState = AppContainer.getPanelStore().getPanelState();
        if (!panelState.isActive()) {
            finish();
            return;
        }

        FragmentManager fragmentManager = getFragmentManager();
        int fragmentCount = fragmentManager.getBackStackEntryCount();
        // Depth 2 means one panel above the first: in flow mode with flows not yet loaded it steps
        // back, else it closes.
        if (fragmentCount == 2) {
            panelMode = 1;
            if (panelState.isFlowMode() && !AppContainer.getFlowRepository().isLoaded()) {
                onBackPressed();
            } else {
                finish();
            }
        } else if (fragmentCount == 3) {
            panelMode = 1;
            fragmentManager.popBackStackImmediate();
            onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public void onLanguagePanelRequested() {
        showPanel(2);
    }

    @Override
    public void onSkipClick() {
        LanguageSettings languageSettings = AppContainer.getLanguageSettings();
        languageSettings.clearLanguage();
        finish();
    }

    /**
     * Fades the background out and slides the frame down by its own height over 200 ms.
     * Activity.finish runs only when that animation ends, so each close path in this class waits
     * for it.
     */
    @Override
    public void finish() {
        View backgroundView = findViewById(R.id.fade_view);
        backgroundView.animate().alpha(0).setDuration(200).start();

        View containerView = findViewById(R.id.frame);
        containerView.animate()
                .translationY(containerView.getHeight())
                .setDuration(200)
                .alpha(0)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(new AnimationEndListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        JinyBottomFloaterActivity.super.finish();
                        // Zero resources suppress the default exit transition, since the slide has
                        // already hidden the panel.
                        overridePendingTransition(0, 0);
                    }
                })
                .start();
    }

    public List<FlowItem> getFlowList() {
        return this.flowList == null ? new ArrayList<FlowItem>() : this.flowList;
    }

    public boolean hasFlowList() {
        return !this.flowList.isEmpty();
    }

    /**
     * With one entry or none, this closes with the animation instead of popping the last panel;
     * otherwise the default handler pops the top fragment.
     */
    @Override
    public void onBackPressed() {
        int entryCount = getFragmentManager().getBackStackEntryCount();
        if (entryCount <= 1) {
            finish();
        } else {
            super.onBackPressed();
            if (panelMode != 1)
                panelMode = 1;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FEATURE_NO_TITLE must be requested before setContentView or the platform
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Cloning the inflater onto the container's inflater context makes the layout inflate with
        // that context rather than the activity's own.
        inflater = inflater.cloneInContext(AppContainer.getInflaterContext());
        View view = inflater.inflate(R.layout.jiny_floater_window, null);
        setContentView(view);
        // Must precede showInitialPanel, which depends on uiMode and hasBranchSound.
        readIntentExtras();
        configureWindow();
        DraggableLayout draggableLayout = (DraggableLayout) findViewById(R.id.draggableLayout);
        draggableLayout.setPullActionListener(this);
        showInitialPanel();
        // Touches outside the window therefore do not close it.
        setFinishOnTouchOutside(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (flowDialog != null && flowDialog.isShowing()) {
            flowDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start the dialog is already showing from onCreate, so nothing is shown or
        // logged twice; after a pause it is shown and logged again.
        if (flowDialog != null && !flowDialog.isShowing()) {
            flowDialog.show();

            OnboardingLogger onboardingLogger = AppContainer.getOnboardingLogger();
            onboardingLogger.logSoundShown(branchSoundUrl);
        }
    }


    @Override
    protected void onStop() {
        Map<String,Map<String,String>> map = AnalyticsEventBuilder.buildEvent("jiny_activity_event", "is_panel_open", "false");
        AnalyticsLogger.logEvent(map);
        super.onStop();
    }

    /**
     * A fragment is built only when the mode differs from panelMode: 1 for options, 2 for
     * language, 3 for sound from extras, 4 for assistant, and null otherwise. For example,
     * showPanel(2) with panelMode 1 pushes a LanguagePanelFragment tagged uis2.
     */
    public void showPanel(int uiMode) {
        if (panelMode != uiMode) {
            panelMode = uiMode;
            Fragment fragment = null;
            switch (uiMode) {
                case 1:
                    fragment = new OptionPanelFragment();
                    break;
                case 2:
                    fragment = new LanguagePanelFragment();
                    break;
                case 3:
                    fragment = createSoundFragment();
                    break;

                case 4:
                    fragment = new AssistantPanelFragment();
                    break;
            }

            // Runs even with a null fragment, so the dim and slide animations still play.
            replaceFragment(uiMode, fragment);
        }

        // The panel toggle is logged even when the requested panel is already shown
        logPanelToggle(uiMode, hasBranchSound);
    }


    /**
     * Whether a sound was already shown is checked under one of two keys: by trigger while the
     * panel state is active, and by page otherwise. For example, webPageId 7 gives a web key with
     * type 0 and id 7, while webPageId -1 gives a native key with type 1 and the native page id.
     */
    @Override
    public void onSoundRequested(String url) {

        PanelState panelState = AppContainer.getPanelStore().getPanelState();

        boolean isPanelShown = panelState.isActive();
        if (isPanelShown ) {
            // Keyed by trigger while the panel is active
            String key = EventKeyBuilder.buildKey(url, triggerId);

            if (!isSoundShown(key)) {
                // State 0 is stored first; because isSoundShown counts only state 2, a repeat
                // request with this key shows the sound panel again.
                LanguageSettings.soundStates.put(key, 0);

                showSoundFragment(url, key);
            } else {
                // onSoundNameChanged stores the URL as the language and may close the activity.
                onSoundNameChanged(url);
            }

        } else {

            // Otherwise keyed by the web page, or by the native page when no web page is set
            int type = 0, id = webPageId;
            String key = "" ;

            // Web page key with type 0. If the web page id is -1, the native block below sets it.
            if(webPageId != -1) {
                key = EventKeyBuilder.buildKey(url, flowName, webPageId,0);
            }


            if (webPageId == -1) {
                type = 1;
                id = nativePageId;
                key = EventKeyBuilder.buildKey(url, flowName, nativePageId,1);
            }



            if (!isSoundShown(key)) {

                // No sound panel is shown in this branch; the page type picks which
                // EventKeyBuilder record call is made.
                recordSoundEvent(type,  flowName, id, url);
            } else {
                onSoundNameChanged(url);
            }
        }

    }

    /**
     * True only for a stored state of exactly 2; a missing key, a null value or any other state
     * gives false.
     */
    public boolean isSoundShown(String key) {
        if (LanguageSettings.soundStates.containsKey(key)) {
            Integer state = LanguageSettings.soundStates.get(key);
            return state != null && state == 2;
        }
        return false;
    }

    /**
     * The fragment is tagged uis plus the mode and added to the back stack that onBackPressed and
     * onSoundNameChanged count; commit applies it later rather than immediately.
     */
    public void replaceFragment(int uiMode, Fragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = getFragmentManager();
            fragmentManager.beginTransaction()
                    .replace(R.id.frame, fragment, "uis" + uiMode)
                    .addToBackStack(null)
                    .commit();
        }
        View backgroundView = findViewById(R.id.fade_view);
        // Skipping the fade when the alpha is already 0.75 stops stacked panels from restarting
        // it.
        if (backgroundView.getAlpha() != 0.75f) {
            backgroundView.animate().alpha(0.75f).setDuration(400).start();
        }
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.jiny_slide_up);
        View containerView = findViewById(R.id.frame);
        containerView.startAnimation(animation);
    }

    @Override
    public void onPullTriggered() {
        finish();
    }

    public static void launchPanel(int type) {
        Context context = AppContainer.getAppContext();
        Intent intent = createIntent(context, type);
        startPanelActivity(context, intent);
    }

    @Override
    public void onFlowItemClicked(FlowItem flowItem) {
        onFlowItemSelected(flowItem);
    }

    /**
     * Dialog mode reports the item with clickFlowItem and panel mode with selectFlowItem; both
     * paths then close.
     */
    @Override
    public void onFlowItemSelected(FlowItem flowItem) {
        PanelState panelState = AppContainer.getPanelStore().getPanelState();

        if(!hasBranchSound) {
            panelState.selectFlowItem(flowItem);
        } else  {
            panelState.clickFlowItem(flowItem);
        }
        finish();
    }

    @Override
    public void onCloseClick() {
        AnalyticsLogger.logClick("jiny_cross_button_click");
        AppContainer.getOnboardingLogger().dismiss();
        finish();
    }

    /**
     * A default key selects the default sound map for the URL; any other key uses the trigger
     * sound map for triggerSoundName.
     */
    private void showSoundFragment(String url, String key) {
        Map<String, List<SoundEntry>> soundMap = null;
        if (!EventKeyBuilder.isDefaultKey(key)) {
            soundMap = SoundMapProvider.getTriggerSoundMap(url, triggerSoundName);
        } else {
            soundMap = SoundMapProvider.getDefaultSoundMap(url);
        }

        showMappedSoundFragment(url, key, soundMap);
    }

    /**
     * Shows nothing when the map is null or empty, lacks the URL, or holds no entries for it.
     * Otherwise it passes the key, type 1 and the URL in the argument order createSoundFragment
     * uses for download id, type and locale. Because it calls replaceFragment directly, panelMode
     * is left unchanged.
     */
    private void showMappedSoundFragment(String url, String key, Map<String, List<SoundEntry>> soundMap) {
        if (soundMap == null || soundMap.isEmpty()) {
            return;
        }

        boolean contains = soundMap.containsKey(url);

        if (contains) {
            List<SoundEntry> soundEntries = soundMap.get(url);
            if (soundEntries == null || soundEntries.isEmpty()) return;
            replaceFragment(3, SoundPanelFragment.newInstance(key, 1, url, new ArrayList<SoundEntry>(soundEntries)));
        }
    }

    /**
     * Type 1 (native page) calls recordSoundShown and type 0 (web page) calls
     * recordSoundDismissed; other values record nothing.
     */
    private void recordSoundEvent(int soundFlow, String flowName, int pageId, String localeURL) {
        if (soundFlow == 1)
            EventKeyBuilder.recordSoundShown(flowName, pageId, localeURL, true, null);
        if (soundFlow == 0)
            EventKeyBuilder.recordSoundDismissed(flowName, pageId, localeURL, true, null);

    }

    @Override
    public void onLanguageSelected(String languageURL) {
        onSoundNameChanged(languageURL);
    }


    /**
     * The intent needs FLAG_ACTIVITY_NEW_TASK when the context is the application context, and the
     * builders here add it.
     */
    public static void startPanelActivity(Context context, Intent intent) {

        AnalyticsLogger.logEvent(AnalyticsEventBuilder.buildEvent("jiny_activity_event", "is_panel_open", "true"));
        context.startActivity(intent);
    }

    /**
     * Modes 1, 2 and 4 each log their own event with the tooltip flag; mode 3 and other values log
     * nothing.
     */
    private static void logPanelToggle(int uiMode, boolean isTooltip) {
        switch (uiMode) {
            case 2:
                AnalyticsLogger.logEvent("jiny_language_panel", isTooltip);
                break;
            case 1:
                AnalyticsLogger.logEvent("jiny_option_panel", isTooltip);
                break;

            case 4:
                AnalyticsLogger.logEvent("jiny_disable_assistant_panel", isTooltip);
                break;
        }
    }

    public static void launchWithTrigger(int panelType, ArrayList<Integer> flowList, String soundUrl, String soundTitle, TriggerInfo triggerInfo) {
        Context context = AppContainer.getAppContext();
        Intent intent = buildTriggerIntent(context, panelType, flowList, soundUrl, soundTitle, triggerInfo);
        startPanelActivity(context, intent);
    }

    /**
     * buildFlowIntent takes the native reference before the web one, so the arguments are passed
     * in that order.
     */
    public static void launchWithFlow(int panelType, ArrayList<Integer> flowList, String flowName, WebPageRef webPageRef, NativePageRef nativePageRef) {
        Context context = AppContainer.getAppContext();
        Intent intent = buildFlowIntent(context, panelType, flowList, flowName, nativePageRef, webPageRef);
        startPanelActivity(context, intent);
    }

    /**
     * With a null flow list no extras_flow_list is added, so hasFlowList returns false in the
     * started activity.
     */
    public static void launchNative(int panelType, String flowName, WebPageRef webPageRef, NativePageRef nativePageRef) {
        Context context = AppContainer.getAppContext();
        Intent intent = buildFlowIntent(context, panelType, null, flowName, nativePageRef, webPageRef);
        startPanelActivity(context, intent);
    }

    public static void launchFromTrigger(int panelType, TriggerInfo triggerInfo) {
        Context context = AppContainer.getAppContext();
        Intent intent = buildIntentFromTrigger(context, panelType, triggerInfo);
        startPanelActivity(context, intent);
    }

    private static Intent createIntent(Context context, int uiMode) {
        Intent intent = new Intent(context, JinyBottomFloaterActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity starts from the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extras_intent_ui_mode", uiMode);
        return intent;
    }

    /**
     * The sound URL is stored even when null, which leaves dialog mode off. Title and flow list
     * are added only when non-null, and the trigger id needs a non-null getId to unbox.
     */
    public static Intent buildTriggerIntent(Context context, int panelType, ArrayList<Integer> flowList, String soundUrl, String soundTitle, TriggerInfo triggerInfo) {
        Intent intent = new Intent(context, JinyBottomFloaterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extras_intent_ui_mode", panelType);


        intent.putExtra("extras_branch_sound_url", soundUrl);

        if (soundTitle != null) {
            intent.putExtra("extras_branch_title", soundTitle);
        }


        if (flowList != null) {
            intent.putIntegerArrayListExtra("extras_flow_list", flowList);
        }

        if (triggerInfo != null) {
            intent.putExtra("extras_trigger_id", triggerInfo.getId().intValue());
        }

        return intent;
    }

    /**
     * Requires a non-null trigger and id; the stored sound name later selects the trigger sound
     * map in showSoundFragment.
     */
    public static Intent buildIntentFromTrigger(Context context, int panelType, TriggerInfo triggerInfo) {
        Intent intent = new Intent(context, JinyBottomFloaterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extras_intent_ui_mode", panelType);
        intent.putExtra("extras_trigger_id", triggerInfo.getId().intValue());
        intent.putExtra("extras_trigger_sound_name", triggerInfo.getSoundName());
        return intent;
    }

    /**
     * The default sound list is attached only when the map holds a non-empty list under the URL;
     * the early return still yields an intent, just without that list.
     */
    public static Intent buildSoundIntent(Context context, String downloadId, String url, int type, Map<String, List<SoundEntry>> soundMap) {
        Intent intent = new Intent(context, JinyBottomFloaterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extras_intent_ui_mode", 3);
        intent.putExtra("extras_download_id", downloadId);
        intent.putExtra("extras_locale", url);
        intent.putExtra("extras_sound_type", type);
        if (soundMap != null && !soundMap.isEmpty()) {
            boolean contains = soundMap.containsKey(url);
            if (contains) {
                List<SoundEntry> soundEntries = soundMap.get(url);
                if (soundEntries == null || soundEntries.isEmpty()) return intent;
                intent.putParcelableArrayListExtra("extras_default_sound_list", new ArrayList<SoundEntry>(soundEntries));
            }
        }

        return intent;
    }

    /**
     * Missing page references are stored as -1, which onSoundRequested reads to fall back from the
     * web page to the native page.
     */
    public static Intent buildFlowIntent(Context context, int panelType, ArrayList<Integer> flowList, String flowName, NativePageRef nativePageRef, WebPageRef webPageRef) {
        Intent intent = new Intent(context, JinyBottomFloaterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extras_intent_ui_mode", panelType);

        if (flowList != null) {
            intent.putIntegerArrayListExtra("extras_flow_list", flowList);
        }

        intent.putExtra("extras_flow_name", flowName);

        if (nativePageRef == null) {
            intent.putExtra("extras_native_page_id", -1);
        } else {
            intent.putExtra("extras_native_page_id", nativePageRef.getId());
        }

        if (webPageRef == null) {
            intent.putExtra("extras_web_page_id", -1);
        } else {
            intent.putExtra("extras_web_page_id", webPageRef.getId());
        }

        return intent;
    }

    /**
     * Both branches pass assistantDisabled's own value to setAssistantDisabled, and the activity
     * closes afterwards.
     */
    @Override
    public void onAssistantToggled(boolean assistantDisabled) {

        Map<String,Map<String,String>> analyticsEvent = AnalyticsEventBuilder.buildEvent( "jiny_dismiss_icon_event", "is_icon_dismissed", String.valueOf(assistantDisabled));
        AnalyticsLogger.logEvent("jiny_disable_assistant",assistantDisabled,analyticsEvent);
        LanguageSettings settings = AppContainer.getLanguageSettings();
        if (assistantDisabled) {

            settings.setAssistantDisabled(true);
        } else {
            settings.setAssistantDisabled(false);
        }
        finish();
    }
}
