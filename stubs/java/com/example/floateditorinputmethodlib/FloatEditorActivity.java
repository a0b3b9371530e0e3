// Stand-in for floateditorinputmethodlib (not served): a floating input screen at the bottom. "确定" returns the
// text as extra "content" with result code RESULT_CANCELED (0), as the callers read it; back returns no text.
// Views are built in code: the input has id android.R.id.edit, the button android.R.id.button1.
package com.example.floateditorinputmethodlib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class FloatEditorActivity extends Activity {
    protected EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.WHITE);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setClickable(true);
        input = new EditText(this);
        input.setId(android.R.id.edit);
        input.setTextColor(Color.BLACK);
        input.setHint(hint());
        input.setInputType(inputType());
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button ok = new Button(this);
        ok.setId(android.R.id.button1);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            setResult(RESULT_CANCELED, new Intent().putExtra("content", input.getText().toString()));
            finish();
        });
        bar.addView(ok);
        FrameLayout root = new FrameLayout(this);
        root.setOnClickListener(v -> finish());
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
        input.requestFocus();
    }

    protected String hint() { return "说点什么..."; }

    protected int inputType() { return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE; }
}
