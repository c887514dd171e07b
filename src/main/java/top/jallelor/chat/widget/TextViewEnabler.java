/*
 * Keeps a TextView disabled and gray until every watched EditText holds text that is non-empty
 * after PhoneUtil.trim. init stores the view and the fields, registers this watcher on each field,
 * and applies the disabled style. After that, each text change rechecks all fields and switches
 * both the enabled flag and the text color together.
 */
package top.jallelor.chat.widget;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import top.jallelor.chat.R;
import top.jallelor.chat.util.PhoneUtil;

public class TextViewEnabler implements TextWatcher
{
    private EditText[] editTexts;
    private TextView textView;

    public TextViewEnabler()
    {
    }

    private void addWatchers()
    {
        if (editTexts != null)
            for (int i=0;i<editTexts.length;i++)
                editTexts[i].addTextChangedListener(this);
    }

    /**
     * The same gray literal is used again in the disabled branch of afterTextChanged, so the two
     * must stay in step.
     */
    private void applyDisabledStyle()
    {
        textView.setEnabled(false);
        textView.setTextColor(Color.parseColor("#cccccc"));
    }

    public void init(TextView textView,
                     EditText... editTexts)
    {
        this.textView = textView;
        this.editTexts = editTexts;
        this.addWatchers();
        // The disabled style is applied even if the fields are already filled; the view is
        // re-evaluated only on the next edit.
        this.applyDisabledStyle();
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        if (this.textView != null && this.editTexts != null)
        {
            // Example: fields "a" and "" leave canEnable false, so the view stays disabled and
            // gray.
            boolean canEnable = true;
            for (int i=0;i<editTexts.length;i++)
            {
                String text = editTexts[i].getText().toString();
                text = PhoneUtil.trim(text);
                if (text.length() <= 0)
                    canEnable = false;
            }

            if (canEnable)
            {
                textView.setEnabled(true);
                // The enabled color comes from the app's white color resource, looked up through
                // the view's Resources.
                textView.setTextColor(this.textView.getResources().getColor(R.color.white));
            }
            else
            {
                textView.setEnabled(false);
                textView.setTextColor(Color.parseColor("#cccccc"));
            }

        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
    {

    }
}
