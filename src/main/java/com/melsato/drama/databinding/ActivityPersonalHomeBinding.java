/*
 * Gives typed access to twenty-two views of the activity_personal_home layout. They are an
 * AppBarLayout with a CollapsingToolbarLayout and a Toolbar, three ConstraintLayouts, a
 * LinearLayout, a CardView, a TabLayout, a ViewPager, and plain text, image and View dividers. The
 * inflate overloads create the tree from that layout, with or without a parent, and bind wraps a
 * tree that already exists. All of them funnel into ViewDataBinding helpers with the same layout
 * ID, and callers that omit a component get DataBindingUtil's default one.
 */
package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.melsato.drama.R;

/**
 * Being abstract, this class cannot be instantiated directly; a concrete subclass must supply the
 * views in the order the constructor expects.
 */
public abstract class ActivityPersonalHomeBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout statsLayout;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView settingsImage;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView followText;

    @NonNull
    public final ConstraintLayout bannerLayout;

    @NonNull
    public final ConstraintLayout profileLayout;

    /**
     * Typed as a plain View, so callers get only the base View methods unless they cast.
     */
    @NonNull
    public final View topDivider;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final TextView likesText;

    @NonNull
    public final TextView fansText;

    @NonNull
    public final View bottomDivider;

    /**
     * This is the androidx.viewpager ViewPager, not ViewPager2, so it is driven by a PagerAdapter.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Twenty-two views arrive in one long positional list whose order the subclass must match
     * exactly; several neighbouring parameters share a type, such as the ImageViews and TextViews,
     * so a swap compiles but binds the wrong view.
     */
    public ActivityPersonalHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, TextView titleText, CollapsingToolbarLayout collapsingToolbar, ConstraintLayout headerLayout, TextView nameText, ImageView avatarImage, LinearLayout statsLayout, ImageView backImage, Toolbar toolbar, ImageView settingsImage, TabLayout tabLayout, TextView followText, ConstraintLayout bannerLayout, ConstraintLayout profileLayout, View topDivider, CardView cardView, ImageView coverImage, ImageView shareImage, TextView likesText, TextView fansText, View bottomDivider, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.titleText = titleText;
        this.collapsingToolbar = collapsingToolbar;
        this.headerLayout = headerLayout;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.statsLayout = statsLayout;
        this.backImage = backImage;
        this.toolbar = toolbar;
        this.settingsImage = settingsImage;
        this.tabLayout = tabLayout;
        this.followText = followText;
        this.bannerLayout = bannerLayout;
        this.profileLayout = profileLayout;
        this.topDivider = topDivider;
        this.cardView = cardView;
        this.coverImage = coverImage;
        this.shareImage = shareImage;
        this.likesText = likesText;
        this.fansText = fansText;
        this.bottomDivider = bottomDivider;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityPersonalHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPersonalHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false give a detached root; LayoutInflater does not apply
        // the root element's layout parameters without a parent.
        return (ActivityPersonalHomeBinding)inflateInternal(inflater, R.layout.activity_personal_home, null, false, component);
    }

    @NonNull
    public static ActivityPersonalHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPersonalHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new tree joins root during inflation, and the returned
        // binding still refers to the inflated layout's views.
        return (ActivityPersonalHomeBinding)inflateInternal(inflater, R.layout.activity_personal_home, root, attachToRoot, component);
    }

    public static ActivityPersonalHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPersonalHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing tree; the cast assumes the view was inflated from
        // activity_personal_home.
        return (ActivityPersonalHomeBinding)bind(component, view, R.layout.activity_personal_home);
    }
}
