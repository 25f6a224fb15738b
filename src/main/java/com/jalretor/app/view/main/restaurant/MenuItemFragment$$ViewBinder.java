/*
 * Connects MenuItemFragment to its inflated layout. bind looks up each required view by id, stores
 * it in the matching fragment field, and wires the two close buttons to the fragment's close
 * handlers; unbind clears the stored views again. ButterKnife.bind on the fragment reaches bind
 * and ButterKnife.unbind reaches unbind, so bind must run before any of these fields is read.
 */
package com.jalretor.app.view.main.restaurant;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalretor.app.R;

public class MenuItemFragment$$ViewBinder<T extends MenuItemFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming the quoted field when the id is absent
   * from source. A layout missing one of these ids therefore stops binding at that id instead of
   * silently leaving the field null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // content is kept as a plain View, so it needs no castView step.
    target.content = finder.findRequiredView(source, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.menuitem_name, "field 'name'");
    target.name = finder.castView(view, R.id.menuitem_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.menuitem_description, "field 'description'");
    target.description = finder.castView(view, R.id.menuitem_description, "field 'description'");
    view = finder.findRequiredView(source, R.id.menuitem_price, "field 'price'");
    target.price = finder.castView(view, R.id.menuitem_price, "field 'price'");
    view = finder.findRequiredView(source, R.id.menuitem_photo, "field 'image'");
    target.image = finder.castView(view, R.id.menuitem_photo, "field 'image'");
    view = finder.findRequiredView(source, R.id.menuitem_photo_container, "field 'imageContainer'");
    target.imageContainer = finder.castView(view, R.id.menuitem_photo_container, "field 'imageContainer'");
    view = finder.findRequiredView(source, R.id.menuitem_close_container, "field 'closeContainer'");
    target.closeContainer = finder.castView(view, R.id.menuitem_close_container, "field 'closeContainer'");
    view = finder.findRequiredView(source, R.id.menuitem_options_header, "field 'menuOptionName'");
    target.menuOptionName = finder.castView(view, R.id.menuitem_options_header, "field 'menuOptionName'");
    view = finder.findRequiredView(source, R.id.menuitem_options_container, "field 'optionsContainer'");
    target.optionsContainer = finder.castView(view, R.id.menuitem_options_container, "field 'optionsContainer'");
    // Both close buttons only get listeners and are not stored in fields. The debouncing listener
    // ignores a second tap that comes right after the first, so a quick double tap runs the close
    // handler once.
    view = finder.findRequiredView(source, R.id.menuitem_button_close_x, "method 'onCloseClickX'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseClickX();
      }
    });
    view = finder.findRequiredView(source, R.id.menuitem_button_close, "method 'onCloseClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  /**
   * Clears every field that bind set; the click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.content = null;
    target.name = null;
    target.description = null;
    target.price = null;
    target.image = null;
    target.imageContainer = null;
    target.closeContainer = null;
    target.menuOptionName = null;
    target.optionsContainer = null;
  }
}
