/*
 * Shows a dialog for sending a text message about one order's driver. getInstance puts the order
 * into the arguments, onCreate injects dependencies and reads the order back, and onCreateView
 * binds the views and fills in the header and driver photo. sendMessage switches the dialog into a
 * sending state and asks the repository to send. The callback reports through showSendResult,
 * which either shows the outcome and schedules a dismiss on success or a reset on failure, or,
 * when the dialog is gone, posts an AnnouncementEvent on the bus instead. onDestroy cancels both
 * scheduled runnables.
 */
package com.jalretor.app.view.main.tracking;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.bus.AnnouncementEvent;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.tracker.TrackerUtils;
import com.jalretor.app.utils.Device;
import com.jalretor.app.utils.ImageLoader;
import com.jalretor.data.DataRepository;
import com.jalretor.data.api.ApiException;
import com.jalretor.data.api.DefaultResultCallback;
import com.jalretor.data.support.PhotoUrlBuilder;
import com.jalretor.domain.model.SuccessResult;
import com.jalretor.domain.model.orders.OrderModel;
import com.jalretor.domain.thread.MainThreadExecutor;

import java.util.Locale;

public class MessageDriverFragment extends DialogFragment {
  @Bind(R.id.driverImage)     ImageView driverImage;
  @Bind(R.id.statusResultImage)
  ImageView statusResultImage;
  @Bind(R.id.sendButton)
  View      sendButton;
  @Bind(R.id.editText)     EditText       editTextView;
  @Bind(R.id.statusProgress)
  View     statusProgress;
  @Bind(R.id.statusText)
  TextView statusText;
  @Bind(R.id.header)
  TextView header;
  @Bind(R.id.statusContainer)
  View                  statusContainer;
  /**
   * Package-private so MessageDriverFragment_MembersInjector can assign these; they stay null
   * until onCreate runs inject().
   */
  DataRepository messageRepository;
  EventBus bus;
  MainThreadExecutor    uiThread;
  Tracker tracker;
  PhotoUrlBuilder linkBuilder;
  ImageLoader          imageLoader;
  /**
   * Read from the "args.order" argument in onCreate; onCreateView dereferences it, so the fragment
   * must be created through getInstance.
   */
  private OrderModel order;
  /**
   * Kept as fields so that the same instances that are posted can later be cancelled in onDestroy.
   */
  private Runnable dismissRunnable = () -> dismissDialog();
  private Runnable resetRunnable   = () -> resetSending();

  /**
   * A null e means success; the tracking event is sent before the dialog state is checked, so it
   * is recorded either way.
   */
  private void showSendResult(ApiException e) {
    tracker.sendEvent("Contact Driver Message Sent", TrackerUtils.wrapParam("success", String.valueOf(e == null)));
    String message = "Message Sent";
    // If the dialog is gone or the fragment is leaving, the result is posted as an
    // AnnouncementEvent, INFO with "Message Sent" or ERROR with "Message Not Sent", and the views
    // are not touched.
    if (getDialog() == null || isRemoving() || isDetached()) {
      bus.post(new AnnouncementEvent(e == null ? AnnouncementEvent.TYPE.INFO : AnnouncementEvent.TYPE.ERROR, e != null ? "Message Not Sent" : message));
      return;
    }
    statusProgress.setVisibility(View.INVISIBLE);
    statusResultImage.setVisibility(View.VISIBLE);
    if (e == null) {
      statusText.setText("Message Sent");
      statusResultImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.message_driver_success));
      // On success the dialog closes itself 1200 ms later through dismissRunnable.
      uiThread.postDelayed(dismissRunnable, 1200);
    } else {
      statusText.setText("Message Not Sent");
      statusResultImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.message_driver_fail));
      // On failure, resetRunnable brings back the text field and send button after 1500 ms so the
      // user can try again; the typed text is not cleared.
      uiThread.postDelayed(resetRunnable, 1500);
    }
  }

  /**
   * With true it hides the input and shows the progress indicator in the status container; with
   * false it shows the result image and the input again. The status text is set to the sending
   * label in both cases.
   */
  private void setSending(boolean sending) {
    statusContainer.setVisibility(sending ? View.VISIBLE : View.INVISIBLE);
    statusProgress.setVisibility(sending ? View.VISIBLE : View.INVISIBLE);
    statusResultImage.setVisibility(sending ? View.INVISIBLE : View.VISIBLE);
    editTextView.setVisibility(sending ? View.INVISIBLE : View.VISIBLE);
    sendButton.setVisibility(sending ? View.INVISIBLE : View.VISIBLE);
    statusText.setText("Sending Message");
  }

  /**
   * Stores the order under the same key that onCreate reads back.
   */
  public static MessageDriverFragment getInstance(OrderModel order) {
	  Bundle args = new Bundle();
	  args.putParcelable("args.order", order);
	  MessageDriverFragment fragment = new MessageDriverFragment();
	  fragment.setArguments(args);
	  return fragment;
  }

  /**
   * A delayed run can fire after the dialog has gone, so it returns early when there is no dialog.
   */
  void resetSending() {
    if (getDialog() == null) {
      return;
    }
    setSending(false);
  }

  void dismissDialog() {
    if (getDialog() == null) {
      return;
    }
    getDialog().dismiss();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // These window settings need getDialog(), which a DialogFragment has created by this point but
    // not yet in onCreate; the soft input flag asks for the keyboard to be shown.
    getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    getDialog().getWindow().getAttributes().windowAnimations = R.style.SlideFromBottomDialogStyle;
    getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    getDialog().getWindow().setDimAmount(0.7f);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    App.get().componentAuth().inject(this);
    // setStyle must be called before the dialog is created, so it runs in onCreate.
    setStyle(STYLE_NO_TITLE, R.style.SlideFromBottomDialogStyle);
    order = getArguments().getParcelable("args.order");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_message_driver, null);
    ButterKnife.bind(this, view);
    // Locale.US keeps the header format independent of the device locale.
    header.setText(String.format(Locale.US, "Message for %s", order.driver().firstName()));

    imageLoader.load(order.driver().photo(), R.drawable.default_driver, R.drawable.default_driver, driverImage, ImageLoader.Transformation.CIRCLE);

    return view;
  }

  @Override
  public void onDestroy() {
    ButterKnife.unbind(this);
    // Cancelling both runnables stops a late dismiss or reset from running on a destroyed
    // fragment.
    uiThread.cancel(dismissRunnable);
    uiThread.cancel(resetRunnable);
    super.onDestroy();
  }

  @OnClick(R.id.sendButton)
  void sendMessage() {
    String message = editTextView.getText().toString();
    // Empty text sends nothing, but whitespace-only text is still sent: for example, "  " has
    // length 2, so isEmpty returns false.
    if (message.isEmpty()) {
      return;
    }
    setSending(true);
    Device.hideKeyboard(editTextView);

    // The reply can arrive after the dialog has closed, so both callback paths go through
    // showSendResult, which checks the dialog state itself.
    messageRepository.sendDriverMessage(order.id(), message, new DefaultResultCallback<SuccessResult>() {
      @Override
      public void onError(ApiException exception) {
        showSendResult(exception);
      }

      @Override
      public void onSuccess(SuccessResult result) {
        showSendResult(null);
      }
    });
  }
}
