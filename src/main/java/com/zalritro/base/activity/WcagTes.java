/*
 * Builds a test screen that sets different accessibility flags on five text views and one layout.
 * Views marked YES are reported to accessibility services. Views marked NO are hidden from them
 * even if they are also flagged as headings. The heading flag is set only on API 28 (P) and above,
 * so older devices get just the importance settings.
 */
package com.zalritro.base.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalritro.base.R;

public class WcagTes extends AppCompatActivity {

    private TextView textOne;
    private TextView textTwo;
    private TextView textThree;
    private TextView textFour;
    private TextView textFive;
    private LinearLayout demoLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wcag_tes);
        textOne=findViewById(R.id.tv1);
        textTwo=findViewById(R.id.tv2);
        textThree=findViewById(R.id.tv3);
        textFour=findViewById(R.id.tv4);
        textFive=findViewById(R.id.tv5);
        demoLayout=findViewById(R.id.ll_test);

        textOne.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        textTwo.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        // Read once because setAccessibilityHeading exists only from API 28, so each heading call
        // below is guarded by this value.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.P) {
            // Marks textTwo as a heading, so screen readers can jump to it with heading
            // navigation.
            textTwo.setAccessibilityHeading(true);
        }
        textThree.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        if (sdkInt >= Build.VERSION_CODES.P) {
            textThree.setAccessibilityHeading(false);
        }
        if (sdkInt >= Build.VERSION_CODES.P) {
            textFour.setAccessibilityHeading(true);
        }
        // Set after the heading flag, and it hides textFour from accessibility services, so the
        // heading flag has no effect for them.
        textFour.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // A plain layout has no text of its own, so this description is what gets announced for
        // it.
        demoLayout.setContentDescription("Demo Linear Layout");
        if (sdkInt >= Build.VERSION_CODES.P) {
            demoLayout.setAccessibilityHeading(true);
        }

        // textFive gets no other flag and is simply left out of accessibility.
        textFive.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

    }
}
