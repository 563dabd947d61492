/*
 * Draws hotel cards over a camera preview and sends taps on those cards to the hosting activity.
 * Callers push data through setLocations, setUserLocation and setRotationMatrix, and each of these
 * invalidates the view. onDraw then keeps the locations within the radius, projects each one to
 * screen space through ECEF/ENU conversion and the rotation matrix, and draws a card. It records
 * each card's top-left corner on the ArLocation and in drawnLocations. A touch-down runs
 * handleTap, which hit-tests against the cards recorded by the last draw. The view casts its
 * context to ArActivity and reads that class's static flags and current location.
 */
package com.zalritro.ar.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.location.Location;
import android.opengl.Matrix;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.zalritro.travelchat.R;
import com.zalritro.ar.activity.ArActivity;
import com.zalritro.ar.domains.ArLocation;
import com.zalritro.ar.helper.CoordinateConverter;
import com.zalritro.ar.utils.Utils;

import java.util.ArrayList;
import java.util.Comparator;

public class ArOverlayView extends View implements View.OnTouchListener {

    /**
     * A 4x4 matrix stored as 16 floats, which is the layout Matrix.multiplyMV expects.
     * setRotationMatrix replaces the reference and does not copy the array.
     */
    private float[] rotationMatrix = new float[16];
    private Location userLocation;
    private ArrayList<ArLocation> arLocations;
    /**
     * Copies of the in-radius entries from the last onDraw that found any. When a later draw finds
     * none, the previous list is kept.
     */
    private ArrayList<ArLocation> filteredLocations;
    /**
     * The cards actually painted in the current frame. onDraw clears it first, so handleTap only
     * matches cards from the latest draw.
     */
    private ArrayList<ArLocation> drawnLocations = new ArrayList<>();
    private boolean showDetails;
    private int radius, maxCount;
    private Context context;
    /**
     * The card size in pixels, used both to scale the background bitmap and as the tap hit box.
     */
    private final int cardWidth = 400;
    private final int cardHeight = 250;
    private int topPadding = 30;
    private int labelSpacing = 50;
    private int textOffsetX = 50;
    private int defaultCount = 30;
    /**
     * Caps how many filtered entries onDraw walks. setLocations resets it to maxCount, and onDraw
     * lowers it to the in-radius count when that count is smaller.
     */
    private int visibleCount = defaultCount;

    public ArOverlayView(Context context, SurfaceView cameraView) {
        super(context);
        this.context = context;
        setOnTouchListener(this);
    }

    /**
     * Picks one of five star images. Any rating outside 1 to 4, including 0 or a negative value,
     * gets the five-star image. The resource is decoded again on every call.
     */
    public Bitmap createStarBitmap(int rating) {

        Bitmap bmImage;
        if (rating == 1)
            bmImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.star1_icon);
        else if (rating == 2)
            bmImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.star2_icon);
        else if (rating == 3)
            bmImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.star3_icon);
        else if (rating == 4)
            bmImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.star4_icon);
        else
             bmImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.star5_icon);

        // Width is 30 px per star, so rating 3 gives a 90x30 bitmap. The fallback case is always
        // 150x30.
        bmImage = Bitmap.createScaledBitmap(bmImage, (rating >= 1 && rating <= 4) ? 30 * rating : 150, 30, false);

        return bmImage;
    }

    /**
     * Collects every drawn card whose rectangle contains the tap and sends them together to the
     * activity, so overlapping cards all count. Online, every filtered entry is a candidate.
     * Offline, the distance is recomputed first and its label refreshed, and entries beyond the
     * radius are skipped.
     */
    public void handleTap(float x, float y) {
        if (filteredLocations == null || filteredLocations.size() == 0)
            return;
        int sizeOfLocation = filteredLocations.size();
        ArrayList<ArLocation> arList = new ArrayList<>();
        for (int i = 0; i < sizeOfLocation; i++) {
            ArLocation geoLocation = null;

            if (ArActivity.hasInternet) {
                geoLocation = filteredLocations.get(i);
            } else {
                Location hotelLocation = new Location(filteredLocations.get(i).getName());
                hotelLocation.setLatitude(filteredLocations.get(i).getHotelLocation().getLatitude());
                hotelLocation.setLongitude(filteredLocations.get(i).getHotelLocation().getLongitude());
                hotelLocation.setAltitude(0);
                double distance = userLocation.distanceTo(hotelLocation);
                if (distance <= radius) {
                    String distanceStr;
                    // Under 1000 m the label shows whole metres, otherwise whole kilometres
                    // truncated, so 1850 m becomes "1 Kms". Both forms are prefixed with the
                    // character for code point 0x2708.
                    if (distance < 1000) distanceStr = iconToString(0x2708) + (int) distance + " Mtrs";
                    else distanceStr = iconToString(0x2708) + (int) (distance / 1000) + " Kms";
                    filteredLocations.get(i).setDistance(distanceStr);
                    geoLocation = filteredLocations.get(i);
                }
            }
            // X and Y are only meaningful for cards painted in the last frame, so other entries
            // are ignored.
            if (geoLocation == null || !drawnLocations.contains(geoLocation))
                continue;
            float markerTop =  geoLocation.getY();
            float markerLeft =  geoLocation.getX();
            float markerRight =  markerLeft + cardWidth;
            float markerBottom =  markerTop + cardHeight;

            // Example: a card at left 100 and top 200 spans x 100 to 500 and y 200 to 450, so a
            // tap at (300, 400) hits it.
            if (markerLeft <= x && x <= markerRight && markerTop <= y && y <= markerBottom) {
                arList.add(geoLocation);
            }
        }
        ArActivity arActivity = (ArActivity) context;
        // Nothing is sent when no card was hit. Direction hints are switched off before handing
        // over the selection.
        if(arActivity !=null && arList.size() != 0){
            ArActivity.showDirectionHints = false;
            arActivity.onHotelsLoaded(arList, showDetails);
        }
    }

    /**
     * Only stores the inputs and requests a redraw. Filtering and counting happen in onDraw.
     */
    public void setLocations(ArrayList<ArLocation> arLocations, boolean showDetails, int radius, int maxCount) {
        this.arLocations = arLocations;
        this.showDetails = showDetails;
        this.radius = radius;
        this.maxCount = maxCount;
        visibleCount = maxCount;
        invalidate();
    }

    /**
     * When ignoreOffset is set, the altitude is zeroed on the caller's own Location object,
     * because the reference is stored directly.
     */
    public void setUserLocation(Location userLocation, boolean ignoreOffset, double zAxisOffset) {
        this.userLocation = userLocation;
        if (ignoreOffset) {
            this.userLocation.setAltitude(0);
        }
        invalidate();
    }

    public void setRotationMatrix(float[] rotationMatrix) {
        this.rotationMatrix = rotationMatrix;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawnLocations.clear();

        // The activity's static location takes precedence over the one set through
        // setUserLocation.
        if(ArActivity.currentLocation != null){
            userLocation = ArActivity.currentLocation;
        }

        if (userLocation == null || arLocations == null || arLocations.size() == 0) {
            return;
        }

        int arViewWidth = canvas.getWidth();
        int arViewHeight = canvas.getHeight();
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));

        // Builds fresh ArLocation copies of entries within the radius. Later setX and setY calls
        // therefore touch these copies, not the objects passed to setLocations.
        ArrayList<ArLocation> temp = new ArrayList<>();
        for (int i = 0; i < arLocations.size(); i++) {
            Location geoLocation = new Location(arLocations.get(i).getName());
            geoLocation.setLatitude(arLocations.get(i).getHotelLocation().getLatitude());
            geoLocation.setLongitude(arLocations.get(i).getHotelLocation().getLongitude());
            geoLocation.setAltitude(0);
            double distance = userLocation.distanceTo(geoLocation);
            if (distance <= radius) {
                temp.add(new ArLocation(
                        arLocations.get(i).getHotelId(),
                        arLocations.get(i).getName(),
                        arLocations.get(i).getPrice(),
                        arLocations.get(i).getRating(),
                        arLocations.get(i).getUrl(),
                        arLocations.get(i).getHotelLocation(),
                        arLocations.get(i).getTripAdvisorRating(),
                        arLocations.get(i).getOffer(),
                        arLocations.get(i).getAddress(),
                        arLocations.get(i).getDistance(),arLocations.get(i).getRoomLeft(),arLocations.get(i).getDistanceInMeters()));
            }
        }

        // Reports min(in-radius count, maxCount) to the activity. Example: 45 hotels in range with
        // maxCount 30 reports "30" and draws at most 30. An empty result leaves filteredLocations
        // and visibleCount unchanged.
        if (temp.size() != 0) {
            ArActivity arActivity = (ArActivity) context;
            if(arActivity !=null) {
                if(temp.size() < maxCount) {
                    visibleCount = temp.size();
                    arActivity.onQuerySubmitted(String.valueOf(temp.size()));
                }
                else {
                    visibleCount = maxCount;
                    arActivity.onQuerySubmitted(String.valueOf(maxCount));
                }
            }
            filteredLocations = temp;
        }

        for (int i = 0; filteredLocations != null && i < filteredLocations.size() && i < visibleCount; i++) {

            // Each static filter flag enables an index window: all covers 0 to 30, star 30 to 60,
            // price 60 to 90, distance 90 to 100. The bounds are inclusive, so index 30 passes
            // under both all and star.
            if ((ArActivity.isAllFilter && i <= 30)||
                    (ArActivity.isStarFilter && i >=30 && i <= 60) ||
                    (ArActivity.isPriceFilter && i >=60 && i <= 90) ||
                            (ArActivity.isDistanceFilter && i >=90 && i <= 100))
            {
                Location geoLocation = new Location(filteredLocations.get(i).getName());
                geoLocation.setLatitude(filteredLocations.get(i).getHotelLocation().getLatitude());
                geoLocation.setLongitude(filteredLocations.get(i).getHotelLocation().getLongitude());
                geoLocation.setAltitude(0);
                // The radius is checked again against the current user location before the card is
                // drawn.
                double distance = userLocation.distanceTo(geoLocation);
                if (distance <= radius) {
                    String distanceStr;
                    if (distance < 1000) distanceStr = iconToString(0x2708) + (int) distance + " Mtrs";
                    else distanceStr = iconToString(0x2708) + (int) (distance / 1000) + " Kms";

                    ArLocation ar = filteredLocations.get(i);

                    // Project the hotel position onto the screen using the current rotation matrix
                    float[] ecefLocation = CoordinateConverter.toEcefCoordinates(userLocation);
                    float[] ecefFocus = CoordinateConverter.toEcefCoordinates(ar.getHotelLocation());
                    float[] enuCoordinates = CoordinateConverter.toEnuCoordinates(userLocation, ecefLocation, ecefFocus);
                    float[] coord = new float[4];
                    // Multiplying the ENU vector by the rotation matrix yields x, y, z, w in
                    // coord.
                    Matrix.multiplyMV(coord, 0, rotationMatrix, 0, enuCoordinates, 0);

                    // Only projections with negative z are drawn; all others are skipped.
                    if (coord[2] < 0) {
                        // x and y are divided by w, shifted by 0.5 and scaled to the view; y is
                        // negated because screen y grows downward. Example: x/w = 0.1 on a 1000 px
                        // wide view gives centerX 600.
                        float centerX = (0.5f + coord[0] / coord[3]) * arViewWidth;
                        float centerY = (0.5f - coord[1] / coord[3]) * arViewHeight;

                        canvas.drawCircle(centerX, centerY, 16, mPaint);

                        // The card starts 30 px left of the dot, and its bottom ends topPadding
                        // below the dot. Example: centerY 500 gives top 280 and bottom 530.
                        int markerLeft = (int) centerX - 30;
                        int markerTop = (int) centerY - cardHeight + topPadding;

                        // These coordinates are what handleTap hit-tests against.
                        ar.setX(markerLeft);
                        ar.setY(markerTop);
                        drawnLocations.add(ar);

                        int noOfRoomsLeft= 0;

                        // A null, empty or "null" room count is treated as zero.
                        if(ar.getRoomLeft() != null && !ar.getRoomLeft().equals("null") && !ar.getRoomLeft().equals("")){
                            noOfRoomsLeft = Integer.parseInt(ar.getRoomLeft());
                        }

                        // A price of -1 always gets the gray card. Otherwise the card is red with
                        // zero rooms left and green with any rooms left. The bitmap is decoded and
                        // scaled on every frame.
                        if (noOfRoomsLeft == 0  && ar.getPrice() != -1) {

                            Bitmap bmImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_ar_red);
                            bmImage = Bitmap.createScaledBitmap(bmImage, cardWidth, cardHeight, false);
                            canvas.drawBitmap(bmImage, markerLeft, markerTop, mPaint);
                        }
                        else if(noOfRoomsLeft != 0 && ar.getPrice() != -1){
                            Bitmap bmImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_ar_grren);
                            bmImage = Bitmap.createScaledBitmap(bmImage, cardWidth, cardHeight, false);
                            canvas.drawBitmap(bmImage, markerLeft, markerTop, mPaint);
                        }

                        else if( ar.getPrice()==-1)
                        {
                            Bitmap bmImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_ar_gray);
                            bmImage = Bitmap.createScaledBitmap(bmImage, cardWidth, cardHeight, false);
                            canvas.drawBitmap(bmImage, markerLeft, markerTop, mPaint);

                        }
                        // Names wrap at 18 characters onto at most two lines. Example: a
                        // 40-character name draws characters 0 to 17, then 18 to 35, and drops the
                        // rest.
                        String hotelName = ar.getName() != null ? ar.getName() : "";
                        int hotelNameLength = 18;

                        if (hotelName != null) {
                            hotelNameLength = hotelName.length();
                        }

                        int markerRight = markerLeft + textOffsetX;

                        // The first text baseline sits 60 px below the card top.
                        centerY = markerTop +  topPadding * 2;

                        if (hotelNameLength < 18) {

                            mPaint.setColor(Color.BLACK);
                            mPaint.setTextSize(35);

                            canvas.drawText(hotelName, markerRight, centerY, mPaint);

                            // A short name advances 30 px before the stars, while a long name
                            // advances 40 plus 20.
                            centerY += 30;

                        } else if (hotelNameLength >= 18) {

                            mPaint.setColor(Color.BLACK);
                            mPaint.setTextSize(35);

                            canvas.drawText(hotelName.substring(0, 18), markerRight, centerY, mPaint);

                            centerY += 40;

                            if(hotelNameLength > 36)
                                canvas.drawText(hotelName.substring(18, 36), markerRight, centerY, mPaint);
                            else
                                canvas.drawText(hotelName.substring(18, hotelNameLength), markerRight, centerY, mPaint);

                            centerY += 20;
                        }


                        // Casting the rating to int drops any fraction, so 3.7 draws three stars.
                        Bitmap bmImage = createStarBitmap((int) ar.getRating());
                        canvas.drawBitmap(bmImage, markerRight, centerY, mPaint);

                        centerY += labelSpacing + 30;

                        // Detail mode shows the price and distance on one line. Otherwise the
                        // address is drawn with the distance placed around it.
                        if (showDetails) {

                            // Short names gain an extra 20 px so the price line sits lower on the
                            // card.
                            if(hotelNameLength < 18)
                                centerY += 20;

                            mPaint.setTextSize(40);
                            mPaint.setColor(ContextCompat.getColor(context, R.color.app_accent_500));

                            // A price of -1 draws no price text, matching the gray card.
                            if (ar.getPrice() != -1)
                                canvas.drawText(Utils.formatPriceText(ar.getPrice(), context)  , markerRight, centerY, mPaint);

                            mPaint.setColor(Color.GRAY);
                            mPaint.setTextSize(35);
                            // Online mode uses the distance string carried by the data, while
                            // offline mode uses the label computed just above.
                            if (ArActivity.hasInternet) {
                                canvas.drawText(ar.getDistance(), markerRight + 200 - 30, centerY, mPaint);
                            } else {
                                canvas.drawText(distanceStr, markerRight + 200 - 40, centerY, mPaint);
                            }

                        } else {
                            // Takes the second-to-last comma-separated part, or the whole string
                            // when there is no comma. Example: "A, B, C" gives " B".
                            String data[] = ar.getAddress().split(",");
                            String address = data[0];
                            if ((data.length - 2) >= 0) {
                                address = data[data.length - 2];
                            }

                            int addlen = address.length();

                            // Addresses of 20 or more characters are cut to 18, while 18 or 19
                            // characters stay whole. The text uses the black 35 px paint left over
                            // from the name.
                            if (addlen >= 20) {
                                address = address.substring(0, 18);
                            }

                            canvas.drawText(address, markerRight, centerY, mPaint);
                            mPaint.setColor(Color.GRAY);
                            mPaint.setTextSize(35);

                            if (ArActivity.hasInternet) {
                               // A short name puts the distance 50 px below the address. A long
                               // name moves it right by 175 px, and raises it 50 px when the
                               // untruncated address has at least 10 characters.
                               if (hotelNameLength < 18) {
                                    canvas.drawText(ar.getDistance(), markerRight + 10, centerY + 50, mPaint);
                                } else {

                                    if (addlen >= 10) {
                                        canvas.drawText(ar.getDistance(), markerRight + 175, centerY - 50, mPaint);
                                    } else {
                                        canvas.drawText(ar.getDistance(), markerRight + 175, centerY, mPaint);
                                    }
                                }
                            } else {
                                if (hotelNameLength < 18) {
                                    canvas.drawText(String.valueOf(distanceStr), markerRight, centerY + 50, mPaint);
                                } else {
                                    if (addlen >= 10) {
                                        canvas.drawText(String.valueOf(distanceStr), markerRight + 165, centerY - 50, mPaint);
                                    } else {
                                        canvas.drawText(String.valueOf(distanceStr), markerRight + 165, centerY, mPaint);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // On every layout this forces a 300 px top margin and zero margins elsewhere. The cast
        // requires the parent to supply MarginLayoutParams.
        ViewGroup.MarginLayoutParams mlp = ViewGroup.MarginLayoutParams.class.cast(getLayoutParams());
        mlp.topMargin = 300;
        mlp.bottomMargin = 0;
        mlp.leftMargin = 0;
        mlp.rightMargin = 0;
        setLayoutParams(mlp);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the initial press is hit-tested. Returning false leaves the event unconsumed, so
        // the view's own touch handling still receives it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            handleTap(event.getX(), event.getY());
        }
        return false;
    }

    /**
     * Orders locations by the leading number of their distance label, with a unit containing "K"
     * multiplied by 1000. Example: "2 Kms" against "500 Mtrs" compares 2000 with 500 and returns
     * 1500. The difference is truncated to int.
     */
    public class DistanceComparator implements Comparator<ArLocation> {

        @Override
        public int compare(ArLocation arLocation, ArLocation t1) {

            String arArrLocationString[] = arLocation.getDistance().split(" ");
            double arArrLocation = Double.parseDouble(arArrLocationString[0]);

            if(arArrLocationString[1].contains("K")){
                arArrLocation = arArrLocation * 1000;
            }

            String t1String[] = t1.getDistance().split(" ");
            double getDist = Double.parseDouble(t1String[0]);

            if(t1String[1].contains("K")){
                getDist = getDist * 1000;
            }
            return (int) (arArrLocation - getDist);
        }

    }

    /**
     * Turns a Unicode code point into a String, which is two chars long for code points above the
     * Basic Multilingual Plane.
     */
    public String iconToString(int intval) {
        return new String(Character.toChars(intval));
    }
}
