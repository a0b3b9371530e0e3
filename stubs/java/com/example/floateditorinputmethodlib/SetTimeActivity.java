// Stand-in for floateditorinputmethodlib (not served): the same floating input, taking whole minutes (digits only).
package com.example.floateditorinputmethodlib;

import android.text.InputType;

public class SetTimeActivity extends FloatEditorActivity {
    @Override
    protected String hint() { return "请输入分钟数"; }

    @Override
    protected int inputType() { return InputType.TYPE_CLASS_NUMBER; }
}
