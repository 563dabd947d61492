/*
 * Supplies one ViewPager page per question group held by FeedbackManager. getItem reads the
 * group's first question to choose a fragment class by display-type code. It caches one fragment
 * per group key and reuses it, setting its context, arguments and question list each time. The
 * caller's setPosition marks the current page: destroyItem keeps fragments before it alive, and
 * getItemPosition makes pages at or after it be rebuilt on notifyDataSetChanged, unless
 * skipCurrent spares the current one. setContext has to be called before getItem, since every
 * fragment receives this context.
 */
package com.zalritro.hotels.feedback.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalritro.hotels.feedback.fragments.BaseFeedbackFragment;
import com.zalritro.hotels.feedback.fragments.ImageUploadFragment2;
import com.zalritro.hotels.feedback.fragments.MultiSelectQuestionFragment;
import com.zalritro.hotels.feedback.fragments.NpsScoreFragment;
import com.zalritro.hotels.feedback.fragments.SingleSelectFragment;
import com.zalritro.hotels.feedback.fragments.SmileyRatingFragment;
import com.zalritro.hotels.feedback.fragments.StarRatingFragment;
import com.zalritro.hotels.feedback.fragments.TextAreaQuestionFragment;
import com.zalritro.hotels.feedback.managers.FeedbackManager;
import com.zalritro.hotels.feedback.model.SurveyQuestion;
import com.zalritro.hotels.feedback.utils.HotelFeedbackUtil;

import java.util.HashMap;
import java.util.Map;

public class SurveyPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Keyed by group key, with one fragment instance per group. removeFragment drops an entry so
     * the next getItem builds a fresh one.
     */
    private Map<String, BaseFeedbackFragment> fragments;
    private Context context;
    /**
     * The current page index, set through setPosition. It is separate from the position arguments
     * that the pager passes in.
     */
    private int position;
    private boolean skipCurrent;

    public SurveyPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new HashMap<>();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Fragments before the current page are kept alive
        if (object instanceof BaseFeedbackFragment) {
            // Compares the fragment's own stored position, not the position argument, with the
            // current page.
            if (((BaseFeedbackFragment) object).getPosition() < this.position) {
                return;
            }
        }
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        // The group's first question decides both the fragment type and the cache key for the
        // whole group.
        SurveyQuestion q = FeedbackManager.getInstance().getQuestionGroups().get(position).get(0);
        String displayType = q.getDisplayType();
        String groupName = FeedbackManager.getInstance().getGroupKey(q);

        Bundle args = new Bundle();
        // These arguments are put on the fragment on every call, including when a cached fragment
        // is reused.
        args.putInt("position", position);
        args.putString("setname", groupName);

        // Codes 1 NPS, 2 to 4 text area, 5 star, 6 smiley, 7 multi-select, 8 single-select and 10
        // image upload. Any other code adds nothing to the cache, so the lookup below finds only a
        // fragment cached earlier for this group.
        switch (HotelFeedbackUtil.getQuestionDisplayType(displayType)) {
            case 1:
                // An existing entry is kept even if the group's display type now maps to a
                // different fragment class.
                if (fragments.get(groupName) == null) {
                    NpsScoreFragment fragment = new NpsScoreFragment();
                    fragments.put(groupName, fragment);
                }
                break;
            case 2:
                if (fragments.get(groupName) == null) {
                    TextAreaQuestionFragment fragment = new TextAreaQuestionFragment();
                    fragments.put(groupName, fragment);
                }
                break;
            case 3:
                if (fragments.get(groupName) == null) {
                    TextAreaQuestionFragment fragment = new TextAreaQuestionFragment();
                    fragments.put(groupName, fragment);
                }
                break;
            case 4:
                if (fragments.get(groupName) == null) {
                    TextAreaQuestionFragment fragment = new TextAreaQuestionFragment();
                    fragments.put(groupName, fragment);
                }
                break;
            case 5:
                if (fragments.get(groupName) == null) {
                    StarRatingFragment fragment = new StarRatingFragment();
                    fragments.put(groupName, fragment);
                }
                break;
            case 7:
                if (fragments.get(groupName) == null) {
                    MultiSelectQuestionFragment fragment = new MultiSelectQuestionFragment();
                    fragments.put(groupName, fragment);
                }
                break;
            case 6:
                if (fragments.get(groupName) == null) {
                    SmileyRatingFragment fragment = new SmileyRatingFragment();
                    fragments.put(groupName, fragment);
                }
                break;
            case 8:
                if (fragments.get(groupName) == null) {
                    SingleSelectFragment fragment = new SingleSelectFragment();
                    fragments.put(groupName, fragment);
                }
                break;
            case 10:
                if (fragments.get(groupName) == null) {
                    ImageUploadFragment2 fragment = new ImageUploadFragment2();
                    fragments.put(groupName, fragment);
                }
                break;
        }
        BaseFeedbackFragment fragment = fragments.get(groupName);
        fragment.setContext(context);
        fragment.setArguments(args);
        fragment.setQuestions(FeedbackManager.getInstance().getQuestionGroups().get(position));
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {

        // For example, with current page 3: a fragment at 2 is unchanged. A fragment at 3 is
        // unchanged only when skipCurrent is set and otherwise rebuilt. A fragment at 5 is always
        // rebuilt. Objects that are not feedback fragments are always rebuilt.
        if (object instanceof BaseFeedbackFragment) {
            int p = ((BaseFeedbackFragment) object).getPosition();
            if (p >= this.position) {
                if (skipCurrent) {
                    if (p == this.position) {
                        return POSITION_UNCHANGED;
                    } else {
                        return POSITION_NONE;
                    }
                } else {
                    return POSITION_NONE;
                }
            }
            return POSITION_UNCHANGED;
        }
        return POSITION_NONE;
    }

    public void removeFragment(String tag) {
        fragments.remove(tag);
        // The notify call runs getItemPosition on live pages, so pages at or after the current one
        // are requested again and the removed key is rebuilt by getItem.
        notifyDataSetChanged();
    }

    public void setSkipCurrent(boolean skipCurrent) {
        this.skipCurrent = skipCurrent;
    }

    @Override
    public int getCount() {
        // The page count follows the number of question groups in FeedbackManager at the time of
        // the call.
        return FeedbackManager.getInstance().countGroups();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setPosition(int i) {
        position = i;
    }
}
