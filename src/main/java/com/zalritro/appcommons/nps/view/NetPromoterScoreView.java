/*
 * Builds a recommendation-score card for several booking types, along with the request that would
 * report a score. Construction inflates the layout, hides the 0 to 10 score grid and creates an
 * NpsScorePresenter with this view as its ResponseCallback. Taps on the submit button, its
 * surrounding row or any grid cell open a web survey page chosen by serviceType. The feedback
 * dialog picks its question by score band, and both its cancel and submit paths call
 * submitFeedback. submitFeedback gathers booking-specific parameters through buildRequest. Titles
 * and questions come from GTM keys resolved by getGtmString, and layout defaults stay whenever a
 * key resolves to null or empty.
 */
package com.zalritro.appcommons.nps.view;

import app.flight.model.AddressRecord;
import app.flight.model.TicketRecord;
import app.flight.model.RecordFiveText;
import app.flight.model.RecordFourText;
import app.flight.model.DatesRecord;
import app.flight.model.BaseRecord;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.logging.DebugLog;
import app.net.callback.ResponseCallback;
import gtm.GtmStringResolver;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.nps.presenter.NpsScorePresenter;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Card that asks for a 0 to 10 recommendation score and acts as its own presenter callback.
 * serviceType chooses which booking fields are sent and which survey page opens. It is compared
 * case-sensitively with equals, so it must be non-null wherever buildRequest runs.
 */
public class NetPromoterScoreView extends LinearLayout implements ResponseCallback {


    private String serviceType;
    private TextView titleView;
    /**
     * Read by buildRequest only when its runtime class matches the branch for serviceType. Flight
     * needs AddressRecord, Hotel and Homestays need TicketRecord, Bus needs RecordFiveText, Train
     * needs DatesRecord and Activities needs RecordFourText. Any mismatch adds only the common
     * keys.
     */
    private BaseRecord bookingDetails;
    private GridView scoreGrid;
    private LinearLayout submitLayout;
    private Button submitButton;
    private ScoreActionListener actionListener;
    private FeedbackListener feedbackListener = null;
    private Context context;
    /**
     * Kept as a string but parsed with Integer.valueOf in showFeedbackDialog, so it must hold a
     * decimal integer before that runs. A null or non-numeric value throws NumberFormatException.
     */
    private String selectedScore;
    private NpsScorePresenter presenter;
    /**
     * Set only by the map constructor and read only for the "cabs" service type.
     */
    private Map<String, String> extraParams;

    /**
     * onFeedbackSubmitted receives the trimmed text after a non-empty submit in the dialog. It is
     * called only when an actionListener is also set.
     */
    public interface FeedbackListener {
        public void onScoreSelected(int score);

        public void onFeedbackSubmitted(String feedback);
    }


    /**
     * The two layout-inflation constructors leave serviceType, bookingDetails and both listeners
     * null, so taps on the card open no page.
     */
    public NetPromoterScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public NetPromoterScoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    /**
     * The only constructor that sets feedbackListener; the other two leave it null, and submitted
     * feedback text then reaches no listener.
     */
    public NetPromoterScoreView(Context context, String serviceType, BaseRecord bookingDetails, ScoreActionListener actionListener, FeedbackListener feedbackListener) {
        super(context);
        this.context = context;
        this.serviceType = serviceType;
        this.bookingDetails = bookingDetails;
        this.actionListener = actionListener;
        this.feedbackListener = feedbackListener;
        initViews();
    }

    public NetPromoterScoreView(Context context, String serviceType, BaseRecord bookingDetails, ScoreActionListener actionListener) {
        super(context);
        this.context = context;
        this.serviceType = serviceType;
        this.bookingDetails = bookingDetails;
        this.actionListener = actionListener;
        initViews();
    }


    /**
     * Takes a parameter map instead of a booking record. bookingDetails stays null, so the record
     * branches of buildRequest add nothing and only the cabs branch uses this map.
     */
    public NetPromoterScoreView(Context context, String serviceType, ScoreActionListener actionListener, Map<String, String> params) {
        super(context);
        this.context = context;
        this.serviceType = serviceType;
        extraParams = params;
        this.actionListener = actionListener;
        initViews();
    }

    /**
     * Runs as the last step of every constructor, so the fields set there are in place before the
     * presenter is built.
     */
    private void initViews() {
        inflate(context, R.layout.net_promot_score_layout, this);
        titleView = (TextView) findViewById(R.id.promote_score_card_title);
        scoreGrid = (GridView) findViewById(R.id.score_grid_view);

        // The grid starts GONE, so the card first shows only the title and the submit row.
        scoreGrid.setVisibility(GONE);
        submitButton = (Button) findViewById(R.id.submit_rating);
        submitLayout = (LinearLayout) findViewById(R.id.submit_rating_layout);
        // Dimmed to 60 percent opacity, but its click listener is still attached, so it responds
        // like the rest of the row.
        submitButton.setAlpha(0.6f);
        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openNpsPage();
            }
        });
        // The container opens the same page as the button, so a tap anywhere on the submit row
        // works.
        submitLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openNpsPage();
            }
        });

        // The resource string is a GTM key, not display text. The resolved value replaces the
        // layout's title only when it is non-empty.
        String title = getGtmString(context.getResources().getString(R.string.nps_card_title_gtm_key));
        if (title != null && !title.isEmpty()) {
            titleView.setText(title);
        }

        scoreGrid.setAdapter(new ScoreAdapter());
        // Created after the view tree exists. The presenter takes its context from this view's
        // getContext() and reports results back to onSuccess and onFailure.
        presenter = new NpsScorePresenter(this);
    }

    // Opens the web survey page for flights and hotels; other services have none.
    private void openNpsPage() {
        // A null serviceType opens nothing, and matching is exact, so "flight" would open nothing.
        if (context != null) {
            String url = null;
            Intent intent = null;
            // For flights, CommonUtils.isFlightInternational picks between the international and
            // domestic survey sources. Hotels work the same way through isHotelInternational.
            if ("Flight".equals(serviceType)) {
                if (CommonUtils.isFlightInternational(context)) {
                    url = "https://www.travel-portal.example/pwa/nps?source=flights_android_int";
                } else {
                    url = "https://www.travel-portal.example/pwa/nps?source=flights_android";
                }
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            } else if ("Hotel".equals(serviceType)) {
                if (CommonUtils.isHotelInternational(context)) {
                    url = "https://www.travel-portal.example/pwa/nps?source=hotels_android_int";
                } else {
                    url = "https://www.travel-portal.example/pwa/nps?source=hotels_android";
                }

                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            }
        }
    }

    private void showFeedbackDialog() {
        String title = "";
        // Score bands: up to 6 (negatives included) gets the low question, 7 and 8 the average
        // one, 9 and 10 the high one. For example, "8" selects the average key. A value above 10
        // matches no band and leaves title empty, so the layout's default question stays.
        int rating = Integer.valueOf(selectedScore);
        if (rating <= 6) {
            title = getGtmString(this.context.getResources().getString(R.string.feedback_question_rating_low_gtm_key));
        } else if (rating > 6 && rating <= 8) {
            title = getGtmString(this.context.getResources().getString(R.string.feedback_question_rating_avg_gtm_key));
        } else if (rating > 8 && rating <= 10) {
            title = getGtmString(this.context.getResources().getString(R.string.feedback_question_rating_high_gtm_key));
        }

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.score_card_suggestion_dialog);

        TextView questionText = (TextView) dialog.findViewById(R.id.suggestion_title);
        final EditText editText = (EditText) dialog.findViewById(R.id.suggestion_edittext);
        if (title != null && !title.isEmpty()) {
            questionText.setText(title);
        }

        TextView cancelText = (TextView) dialog.findViewById(R.id.cancel_text);
        TextView submitText = (TextView) dialog.findViewById(R.id.submit_text);
        cancelText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel still submits the score, with empty feedback, and still reports the
                // rating to actionListener. Only submit forwards text to feedbackListener.
                submitFeedback(String.valueOf(selectedScore), "");
                dialog.dismiss();
                Toast.makeText(context, "Thank you for rating us.", Toast.LENGTH_SHORT).show();
                if (actionListener != null) {
                    actionListener.onActionPerformed(rating);
                }
            }
        });

        submitText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means whitespace-only input counts as empty. The dialog then stays open
                // with a prompt instead of submitting.
                String feedBack = editText.getText().toString().trim();
                if (feedBack != null && !feedBack.isEmpty()) {
                    submitFeedback(String.valueOf(selectedScore), feedBack);
                    dialog.dismiss();
                    Toast.makeText(context, "Thank you for sharing your valuable feedback.", Toast.LENGTH_SHORT).show();
                    if (actionListener != null) {
                        actionListener.onActionPerformed(rating);
                        // Nested inside the actionListener check, so feedback text is forwarded
                        // only when both listeners are set.
                        if (feedbackListener != null) {
                            feedbackListener.onFeedbackSubmitted(feedBack);
                        }
                    }
                } else {
                    Toast.makeText(context, "Kindly share your valuable feedback.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Copies the dialog window's current attributes and then widens the window to full screen
        // width with height fitted to content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
        // Back presses and outside taps no longer dismiss the dialog, so it closes only through
        // cancel or a non-empty submit.
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Stored as the recycled cell's tag so a reused cell gets its TextView back without another
     * findViewById.
     */
    class ScoreViewHolder {
        private TextView scoreText;

        public TextView getScoreText() {
            return scoreText;
        }

        public void setScoreText(TextView scoreText) {
            this.scoreText = scoreText;
        }

    }


    /**
     * Serves 11 cells, one for each score 0 through 10, and the position itself is the score
     * shown. getItem and getItemId carry no data, so cells are identified by position alone.
     */
    class ScoreAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return 11;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ScoreViewHolder holder;

            if (convertView == null) {
                holder = new ScoreViewHolder();
                LayoutInflater mInflater = (LayoutInflater)
                        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflating with the parent but without attaching lets the GridView supply layout
                // params and attach the cell itself.
                convertView = mInflater.inflate(R.layout.net_promot_score_item, parent, false);

                TextView textView = (TextView) convertView.findViewById(R.id.text_score);
                holder.setScoreText(textView);
                convertView.setTag(holder);
            } else {
                holder = (ScoreViewHolder) convertView.getTag();
            }

            holder.getScoreText().setText(String.valueOf(position));

            // The background is set on every bind because a recycled cell may still carry another
            // band's drawable. The bands match the dialog: 0 to 6 default, 7 and 8 likely, 9 and
            // 10 very likely.
            switch (position) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    holder.getScoreText().setBackground(ContextCompat.getDrawable(context, R.drawable.score_text_view_background));
                    break;
                case 7:
                case 8:
                    holder.getScoreText().setBackground(ContextCompat.getDrawable(context, R.drawable.score_text_view_background_likely));
                    break;
                case 9:
                case 10:
                    holder.getScoreText().setBackground(ContextCompat.getDrawable(context, R.drawable.score_text_view_background_very_likely));
                    break;
            }

            // A cell tap opens the survey page and does not record a score. The listener is
            // replaced on each bind, so a recycled cell holds one listener.
            holder.getScoreText().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openNpsPage();
                }
            });

            return convertView;
        }
    }

    /**
     * Receives the integer rating after the dialog closes through either cancel or submit.
     */
    public interface ScoreActionListener {

        public void onActionPerformed(int score);
    }

    @Override
    public void onSuccess(ResponseContainer responseObj) {
    }

    @Override
    public void onFailure(ResponseContainer responseObj) {
        if (responseObj.getRequestCode() == RequestCodes.REQUEST_APPLY_PROMO_CODE) {
            if (responseObj.getResCode() == 200) {
                if (responseObj.getResMessage() != null) {
                    if (responseObj.getResMessage().equals("Success")) {
                    }
                }
            }
        }
    }

    /**
     * Adds the common keys first, then keys for the booking type. For example, score "9" with
     * empty feedback and no stored user gives nps "9", feedback "" and cName "". With a user,
     * cName is the first name, a space and the last name.
     */
    public Request buildRequest(String score, String feedback) {
        String custName = "";
        UserDetails userDetails = SharedPreferenceForLogin.getCurrentUser(context);
        if (userDetails != null) {
            custName = userDetails.getFirstName() + " " + userDetails.getLastName();
        }
        if (custName == null) {
            custName = "";
        }
        Request request = new Request();
        HashMap<String, String> paramsMap = new HashMap<String, String>();

        Calendar c = Calendar.getInstance();
        // Formats the time of building as a two-digit day, two-digit month and four-digit year
        // with no separators, in the device's default time zone.
        SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy");
        String formattedDate = df.format(c.getTime());

        paramsMap.put("plfrm", "App Android");
        paramsMap.put("bkgDate", formattedDate);
        paramsMap.put("aVrsn", SharedPreferenceUtils.getAppVersion(context));
        paramsMap.put("nps", score);
        paramsMap.put("chnl", "In-App");
        paramsMap.put("feedback", feedback);
        paramsMap.put("cName", custName);


        // Each comparison is exact against "Flight", "Hotel", "Homestays", "cabs", "Bus", "Train"
        // or "Activities". Any other value, or a record of the wrong class, leaves only the common
        // keys.
        if (serviceType.equals("Flight")) {
            if (bookingDetails instanceof AddressRecord) {
                AddressRecord addressRecord = (AddressRecord) bookingDetails;
                paramsMap.put("jtype", addressRecord.getCity());
                paramsMap.put("origin", addressRecord.getPhone());
                paramsMap.put("dest", addressRecord.getEmail());
                paramsMap.put("ttype", addressRecord.getRegion());
                paramsMap.put("dDate", addressRecord.getPostal());
                // aDate is added only when non-empty, so the key is absent rather than blank.
                if (addressRecord.getCountry() != null && !addressRecord.getCountry().isEmpty()) {
                    paramsMap.put("aDate", addressRecord.getCountry());
                }

                // The numeric passenger total is stored as its decimal string, as are nNights and
                // nRooms in the lodging branches.
                paramsMap.put("npax", String.valueOf(addressRecord.getTotal()));
                paramsMap.put("tclass", addressRecord.getStreet());
                paramsMap.put("al", addressRecord.getZone());
                paramsMap.put("rNo", addressRecord.getProvince());
                paramsMap.put("lob", "Flight");
            }
        } else if (serviceType.equals("Hotel")) {
            if (bookingDetails instanceof TicketRecord) {
                TicketRecord ticketRecord = (TicketRecord) bookingDetails;
                // Only the Hotel branch sends jtype from the ticket record. Homestays sends the
                // getTerminal() value under hsName instead of hotel.
                paramsMap.put("jtype", ticketRecord.getTicket());
                paramsMap.put("city", ticketRecord.getLounge());
                paramsMap.put("checkin", ticketRecord.getSeat());
                paramsMap.put("checkout", ticketRecord.getGate());
                paramsMap.put("nNights", String.valueOf(ticketRecord.getPoints()));
                paramsMap.put("nRooms", String.valueOf(ticketRecord.getRank()));
                paramsMap.put("hotel", ticketRecord.getTerminal());

                paramsMap.put("lob", "Hotel");
                paramsMap.put("rNo", ticketRecord.getBaggage());

                paramsMap.put("ratePlan", ticketRecord.getNotes());
            }
        } else if (serviceType.equals("Homestays")) {
            if (bookingDetails instanceof TicketRecord) {
                TicketRecord ticketRecord = (TicketRecord) bookingDetails;
                paramsMap.put("city", ticketRecord.getLounge());
                paramsMap.put("checkin", ticketRecord.getSeat());
                paramsMap.put("checkout", ticketRecord.getGate());
                paramsMap.put("nNights", String.valueOf(ticketRecord.getPoints()));
                paramsMap.put("nRooms", String.valueOf(ticketRecord.getRank()));
                paramsMap.put("hsName", ticketRecord.getTerminal());
                paramsMap.put("ratePlan", ticketRecord.getNotes());
                paramsMap.put("lob", "Homestays");
                paramsMap.put("rNo", ticketRecord.getBaggage());
            }
        } else if (serviceType.equals("cabs")) {
            if (extraParams != null) {
                // Merged after the common keys, so a map entry with the same key, such as nps or
                // feedback, overwrites the value set above.
                paramsMap.putAll(extraParams);
            }

        } else if (serviceType.equals("Bus")) {
            if (bookingDetails instanceof RecordFiveText) {
                RecordFiveText recordFiveText = (RecordFiveText) bookingDetails;
                paramsMap.put("origin", recordFiveText.getDuration());
                paramsMap.put("dest", recordFiveText.getCabin());

                paramsMap.put("tDate", recordFiveText.getDeparture());
                paramsMap.put("operator", recordFiveText.getAirline());
                paramsMap.put("lob", "Bus");
                paramsMap.put("rNo", recordFiveText.getArrival());
            }
        } else if (serviceType.equals("Train")) {
            if (bookingDetails instanceof DatesRecord) {
                DatesRecord datesRecord = (DatesRecord) bookingDetails;
                paramsMap.put("origin", datesRecord.getAdults());
                paramsMap.put("dest", datesRecord.getChildren());

                paramsMap.put("tDate", datesRecord.getCheckIn());
                paramsMap.put("lob", "Train");
                paramsMap.put("rNo", datesRecord.getCheckOut());

            }
        } else if (serviceType.equals("Activities")) {
            if (bookingDetails instanceof RecordFourText) {
                RecordFourText recordFourText = (RecordFourText) bookingDetails;
                paramsMap.put("city", recordFourText.getLabel());
                paramsMap.put("name", recordFourText.getSubtitle());

                paramsMap.put("tDate", recordFourText.getHint());
                // The lob value here is "Activity", unlike the serviceType string "Activities"
                // that selects this branch.
                paramsMap.put("lob", "Activity");
                paramsMap.put("rNo", recordFourText.getFooter());
            }

        }

        // The request gets only these parameters. Sending it is left to the caller.
        request.setRequestParams(paramsMap);
        return request;
    }


    // Builds the request and only logs its parameters; nothing is sent.
    public void submitFeedback(String score, String feedback) {
        Request request = buildRequest(score, feedback);
        DebugLog.debug("NetPromoterScoreView >> Request string is " + request.getRequestParams());
    }

    /**
     * Static so it can resolve a GTM key without an instance. It returns whatever
     * GtmStringResolver gives for the key.
     */
    public static final String getGtmString(String key) {
        return GtmStringResolver.resolve(key);
    }
}
