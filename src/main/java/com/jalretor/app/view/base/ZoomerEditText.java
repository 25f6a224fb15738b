/*
 * Compound input field: it inflates a layout holding an EditText, a cancel icon and a prefix
 * label, then applies styled attributes for the hint, the length limit, the text color, the input
 * type, and whether the prefix and cancel icon appear on focus. Focus changes drive the behavior:
 * each one notifies the listener, swaps the hint, shows or hides the prefix and icon, and
 * cross-fades the TransitionDrawable background. After the first layout following attach, the
 * cancel icon gets an enlarged touch area. The same listener also receives back-key presses before
 * the keyboard does.
 */
package com.jalretor.app.view.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalretor.app.R;

import timber.log.Timber;

public class ZoomerEditText extends LinearLayout {

    @Bind(R.id.zoomer_edittext)
    EditText editText;

    @Bind(R.id.zoomer_cancel)
    ImageView cancel;

    @Bind(R.id.zoomer_prefix)
    TextView prefix;

    /**
     * Read only when focus arrives, so setShowPrefix takes effect at the next focus gain.
     */
    private boolean showPrefix;
    private int textColor;
    private int inputType;
    private int maxLength;
    private String hintText;
    private ZoomerEditTextListener listener;
    private boolean showCancel;

    public ZoomerEditText(Context context) {
        super(context);
        // These defaults are set before initAttributes, which applies them unchanged when attrs is
        // null.
        inputType = InputType.TYPE_CLASS_NUMBER;
        maxLength = 10;
        initAttributes(null);
    }

    public ZoomerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        inputType = InputType.TYPE_CLASS_NUMBER;
        maxLength = 10;
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // Inflating has to come before binding, because the bound views live in the inflated
        // layout.
        inflate(getContext(), R.layout.zoomer_edittext, this);
        ButterKnife.bind(this);

        // This is the fallback color. When attrs are given, the color is read again from them with
        // the same fallback.
        textColor = ContextCompat.getColor(getContext(), R.color.primary);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ZoomerEditText);
            showPrefix = a.getBoolean(R.styleable.ZoomerEditText_zet5ShowPrefix, false);
            showCancel = a.getBoolean(R.styleable.ZoomerEditText_zet6ShowCancel, false);
            hintText = a.getString(R.styleable.ZoomerEditText_zet1Hint);
            maxLength = a.getInt(R.styleable.ZoomerEditText_zet2MaxLength, 10);
            // With no attrs, textColor stays the primary color, and hintText stays null.
            textColor = a.getColor(R.styleable.ZoomerEditText_zet4TextColor, ContextCompat.getColor(getContext(), R.color.primary));
            inputType = a.getInt(R.styleable.ZoomerEditText_zet3InputType, InputType.TYPE_CLASS_NUMBER);
            a.recycle();
        }


        // Applied here so that editText gets either the defaults or the styled values.
        setMaxLength(maxLength);
        setInputType(inputType);

        // One color is shared by the text, the selection highlight, the hint, the icon tint and
        // the prefix.
        editText.setHint(hintText);
        editText.setTextColor(textColor);
        editText.setHighlightColor(textColor);
        editText.setHintTextColor(textColor);

        cancel.setColorFilter(textColor);

        prefix.setTextColor(textColor);

        // The background must be a TransitionDrawable or this cast throws. With cross-fade
        // enabled, the first layer fades out while the second fades in.
        final TransitionDrawable drawable = (TransitionDrawable) getBackground();
        drawable.setCrossFadeEnabled(true);

        editText.setOnFocusChangeListener((v, hasFocus) -> onFocusChanged(drawable, v, hasFocus));
        cancel.setOnClickListener(v -> clearText(v));
    }

    private boolean isTextEmpty() {
        return editText.getText().toString().trim().length() == 0;
    }

    /**
     * Example: with the hint "Amount", showPrefix true and showCancel false, gaining focus clears
     * the hint, shows the prefix, makes the icon INVISIBLE (it keeps its space), moves the cursor
     * to the end, and runs the background transition for 300 ms. Losing focus restores the hint.
     * With empty text, both views become GONE and give up their space; with text, they become
     * INVISIBLE.
     */
    void onFocusChanged(TransitionDrawable drawable, View v, boolean hasFocus) {
        Timber.d("onFocusChange : %s", hasFocus);
        if (listener != null) {
            listener.focusChanged(hasFocus);
        }

        editText.setHint(hasFocus ? "" : hintText);

        if (hasFocus) {
            prefix.setVisibility(showPrefix ? VISIBLE : INVISIBLE);
            cancel.setVisibility(showCancel ? VISIBLE : INVISIBLE);
        } else {
            // Whitespace-only text counts as empty here.
            prefix.setVisibility(isTextEmpty() ? GONE : INVISIBLE);
            cancel.setVisibility(isTextEmpty() ? GONE : INVISIBLE);
        }

        if (hasFocus) {
            Selection.setSelection(editText.getText(), editText.getText().length());
            drawable.startTransition(300);
        } else {
            drawable.reverseTransition(300);
        }
    }

    /**
     * Watchers added through setEditTextWatcher see this as a text change.
     */
    void clearText(View v) {
        editText.setText("");
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {

        // Only the back key goes to the listener, and its return value decides whether the key is
        // consumed. Other keys, or any key when no listener is set, return false and continue on
        // to the keyboard.
        if (listener != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return listener.imeBackPressed(event);
        }

        return false;
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Waits for a layout so that the cancel icon's hit rectangle has real coordinates.
        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect delegateArea = new Rect();
                ImageView delegateView = cancel;

                delegateView.getHitRect(delegateArea);
                // Grows the area by 100 px on each side. A hit rectangle of (200,10,240,50)
                // becomes (100,-90,340,150), and touches inside it on the parent are routed to the
                // icon.
                delegateArea.top -= 100;
                delegateArea.bottom += 100;
                delegateArea.left -= 100;
                delegateArea.right += 100;
                TouchDelegate expandedArea = new TouchDelegate(delegateArea, delegateView);
                // The delegate goes on the icon's parent, because getHitRect returns coordinates
                // in the parent's space.
                if (View.class.isInstance(delegateView.getParent())) {
                    ((View) delegateView.getParent()).setTouchDelegate(expandedArea);
                }

                // The listener removes itself after its first run, so the area is computed once
                // per attach and does not follow later size changes.
                ViewTreeObserver vto = getViewTreeObserver();
                // The removeOnGlobalLayoutListener name exists only from API 16; older versions
                // use the older spelling.
                if (Build.VERSION.SDK_INT >= 16) {
                    vto.removeOnGlobalLayoutListener(this);
                } else {
                    vto.removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * Each call adds one more watcher rather than replacing the previous one.
     */
    public void setEditTextWatcher(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }


    /**
     * The same listener receives both focus changes and back-key presses.
     */
    public void setFocusListener(ZoomerEditTextListener listener) {
        this.listener = listener;
    }

    public void setInputType(int type) {
        inputType = type;
        editText.setInputType(type);
    }

    /**
     * Replaces every existing input filter on editText with a single length filter.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Changes nothing on screen until focus is next gained.
     */
    public void setShowPrefix(boolean showPrefix) {
        this.showPrefix = showPrefix;
    }

    /**
     * Callbacks for a host that reacts to focus changes and can take over the back key.
     */
    public interface ZoomerEditTextListener {

        void focusChanged(boolean hasFocus);

        boolean imeBackPressed(KeyEvent event);

    }

}
