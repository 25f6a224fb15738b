/*
 * Generated Butter Knife binder. bind looks up the three child views of a ZoomerEditText by id and
 * stores them in its package-visible fields; unbind sets those fields back to null.
 */
package com.jalretor.app.view.base;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalretor.app.R;

// Generated code from Butter Knife. Do not modify!
public class ZoomerEditText$$ViewBinder<T extends com.jalretor.app.view.base.ZoomerEditText> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, and the quoted field name labels that error.
    view = finder.findRequiredView(source, R.id.zoomer_edittext, "field 'editText'");
    target.editText = finder.castView(view, R.id.zoomer_edittext, "field 'editText'");
    view = finder.findRequiredView(source, R.id.zoomer_cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.zoomer_cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.zoomer_prefix, "field 'prefix'");
    target.prefix = finder.castView(view, R.id.zoomer_prefix, "field 'prefix'");
  }

  @Override public void unbind(T target) {
    target.editText = null;
    target.cancel = null;
    target.prefix = null;
  }
}
