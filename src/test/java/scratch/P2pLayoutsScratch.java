package scratch;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalritro.cars.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class P2pLayoutsScratch {
    @Test
    public void inflate() {
        Activity a = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        a.setTheme(com.zalritro.base.R.style.AppTheme);
        int[] ids = {R.layout.p2p_review_fragment, R.layout.fragment_create_order, R.layout.fragment_default_price_details,
                R.layout.fragment_estimated_price_details, R.layout.fragment_upfront_price_details, R.layout.fragment_payment_type,
                R.layout.fragment_promo, R.layout.fragment_seat_count, R.layout.sheet_fragment_ecash, R.layout.dialog_vendor_auth_link};
        for (int id : ids) {
            FrameLayout parent = new FrameLayout(a);
            ViewDataBinding b = DataBindingUtil.inflate(LayoutInflater.from(a), id, parent, false);
            b.executePendingBindings();
            System.out.println("[scratch] " + a.getResources().getResourceEntryName(id) + " -> " + b.getClass().getSimpleName());
        }
        for (int id : new int[]{R.layout.adapter_payment_options, R.layout.adapter_passenger_count_list}) {
            View v = LayoutInflater.from(a).inflate(id, new FrameLayout(a), false);
            System.out.println("[scratch] " + a.getResources().getResourceEntryName(id) + " " + (v.findViewById(R.id.countText) != null) + (v.findViewById(R.id.selectRadioButton) != null));
        }
    }
}
