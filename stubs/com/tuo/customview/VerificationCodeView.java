// Stands in for tuo VerificationCodeView, not served on Maven Central: code boxes fed by one hidden EditText.
package com.tuo.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrorel.music.R;

public class VerificationCodeView extends FrameLayout {
    private final TextView[] boxes;
    private final EditText editText;
    private final Drawable bgNormal;
    private final Drawable bgFocus;
    private InputCompleteListener inputCompleteListener;
    private int lastLength;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView);
        int number = ta.getInteger(R.styleable.VerificationCodeView_vcv_et_number, 4);
        float density = getResources().getDisplayMetrics().density;
        int width = ta.getDimensionPixelSize(R.styleable.VerificationCodeView_vcv_et_width, (int) (40 * density));
        int textColor = ta.getColor(R.styleable.VerificationCodeView_vcv_et_text_color, Color.BLACK);
        float textSize = ta.getDimension(R.styleable.VerificationCodeView_vcv_et_text_size, 18 * getResources().getDisplayMetrics().scaledDensity);
        bgNormal = ta.getDrawable(R.styleable.VerificationCodeView_vcv_et_bg_normal);
        bgFocus = ta.getDrawable(R.styleable.VerificationCodeView_vcv_et_bg_focus);
        ta.recycle();

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        boxes = new TextView[number];
        for (int i = 0; i < number; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(textColor);
            box.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width, 0);
            lp.leftMargin = lp.rightMargin = (int) (8 * density);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        editText = new EditText(context);
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(number)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showContent();
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showContent();
    }

    private void showContent() {
        String content = getInputContent();
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
            Drawable bg = i == content.length() && bgFocus != null ? bgFocus : bgNormal;
            boxes[i].setBackground(bg == null ? null : bg.getConstantState().newDrawable());
        }
        int length = content.length();
        if (inputCompleteListener != null) {
            if (length < lastLength) inputCompleteListener.deleteContent();
            else if (length == boxes.length && length != lastLength) inputCompleteListener.inputComplete();
        }
        lastLength = length;
    }

    public EditText getEditText() {
        return editText;
    }

    public String getInputContent() {
        return editText.getText().toString();
    }

    public void clearInputContent() {
        editText.setText("");
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }
}
