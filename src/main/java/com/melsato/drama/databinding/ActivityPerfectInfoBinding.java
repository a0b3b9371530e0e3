/*
 * Gives typed access to the views of the activity_perfect_info layout: six TextViews, an EditText
 * and the ConstraintLayout that holds them. The inflate overloads build the tree from that layout,
 * and bind wraps a tree that already exists. Overloads without a component fall back to
 * DataBindingUtil's default component, and the overloads that take a component are marked
 * deprecated.
 */
package com.melsato.drama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsato.drama.R;

public abstract class ActivityPerfectInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView genderView;

    @NonNull
    public final TextView birthdayText;

    @NonNull
    public final TextView regionText;

    @NonNull
    public final EditText nicknameInput;

    @NonNull
    public final TextView okButton;

    @NonNull
    public final TextView saveHint;

    /**
     * Assigns the eight final fields once; here contentLayout is the layout root itself, because
     * the implementation passes it slot 0.
     */
    public ActivityPerfectInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ConstraintLayout contentLayout, TextView genderView, TextView birthdayText, TextView regionText, EditText nicknameInput, TextView okButton, TextView saveHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.genderView = genderView;
        this.birthdayText = birthdayText;
        this.regionText = regionText;
        this.nicknameInput = nicknameInput;
        this.okButton = okButton;
        this.saveHint = saveHint;
    }

    @NonNull
    public static ActivityPerfectInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPerfectInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root whose layout parameters
        // are not applied until the caller adds it to a parent.
        return (ActivityPerfectInfoBinding)inflateInternal(inflater, R.layout.activity_perfect_info, null, false, component);
    }

    @NonNull
    public static ActivityPerfectInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPerfectInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPerfectInfoBinding)inflateInternal(inflater, R.layout.activity_perfect_info, root, attachToRoot, component);
    }

    public static ActivityPerfectInfoBinding bind(@NonNull View view) {
        // Uses the default component; the two-argument bind underneath wraps the given view and
        // inflates nothing.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPerfectInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPerfectInfoBinding)bind(component, view, R.layout.activity_perfect_info);
    }
}
