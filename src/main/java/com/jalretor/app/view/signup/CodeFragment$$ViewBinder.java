/*
 * Connects a CodeFragment's view fields and click handlers to views found by resource id. bind
 * looks up each required view, casts it into the matching field, and attaches debounced click
 * listeners that pass taps on the send button and the back arrow to the fragment's handlers.
 * unbind nulls the same eight fields, so the fragment holds no view references afterwards. bind
 * must run before any code reads those fields.
 */
package com.jalretor.app.view.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalretor.app.R;
import com.jalretor.app.view.base.ZoomerEditText;
import com.jalretor.app.view.base.progress.CircularProgressButton;

public class CodeFragment$$ViewBinder<T extends CodeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through finder with the source object, and each one is followed by a cast
   * into a typed field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field that the id is meant for, so a missing view can be
    // reported by name.
    view = finder.findRequiredView(source, R.id.code_top_element_container, "field 'mCodeTopElementContainer'");
    target.mCodeTopElementContainer = finder.castView(view, R.id.code_top_element_container, "field 'mCodeTopElementContainer'");
    view = finder.findRequiredView(source, R.id.code_top_element_container_invalid, "field 'mCodeTopElementContainerInvalid'");
    target.mCodeTopElementContainerInvalid = finder.castView(view, R.id.code_top_element_container_invalid, "field 'mCodeTopElementContainerInvalid'");
    view = finder.findRequiredView(source, R.id.code_enteringSmsCodeMsg, "field 'mCodeEnteringSmsCodeMsg'");
    target.mCodeEnteringSmsCodeMsg = finder.castView(view, R.id.code_enteringSmsCodeMsg, "field 'mCodeEnteringSmsCodeMsg'");
    view = finder.findRequiredView(source, R.id.code_enteringSmsCodeMsgInvalid, "field 'mCodeEnteringSmsCodeMsgInvalid'");
    target.mCodeEnteringSmsCodeMsgInvalid = finder.castView(view, R.id.code_enteringSmsCodeMsgInvalid, "field 'mCodeEnteringSmsCodeMsgInvalid'");
    view = finder.findRequiredView(source, R.id.code_smscode, "field 'mZoomerEditText'");
    target.mZoomerEditText = finder.castView(view, R.id.code_smscode, "field 'mZoomerEditText'");
    // This view fills a field and also gets a click handler, so its description names both.
    view = finder.findRequiredView(source, R.id.code_send, "field 'mCodeSend' and method 'sendCodeClick'");
    target.mCodeSend = finder.castView(view, R.id.code_send, "field 'mCodeSend'");
    // The debouncing listener guards against rapid repeated taps calling sendCodeClick more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.sendCodeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.code_topLogoNotFound, "field 'mTopNotFound'");
    target.mTopNotFound = finder.castView(view, R.id.code_topLogoNotFound, "field 'mTopNotFound'");
    view = finder.findRequiredView(source, R.id.code_arrow_back, "field 'mArrowBack' and method 'backArrowClick'");
    target.mArrowBack = finder.castView(view, R.id.code_arrow_back, "field 'mArrowBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.backArrowClick();
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.mCodeTopElementContainer = null;
    target.mCodeTopElementContainerInvalid = null;
    target.mCodeEnteringSmsCodeMsg = null;
    target.mCodeEnteringSmsCodeMsgInvalid = null;
    target.mZoomerEditText = null;
    target.mCodeSend = null;
    target.mTopNotFound = null;
    target.mArrowBack = null;
  }
}
