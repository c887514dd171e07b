/*
 * Keeps a button disabled until every watched EditText holds text that is non-empty after
 * PhoneUtil.trim. init stores the button and the fields, registers this watcher on each field, and
 * disables the button. After that, every text change in any field rechecks all fields and sets the
 * button's enabled state.
 */
package top.jallelor.chat.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import top.jallelor.chat.util.PhoneUtil;

public class ButtonEnabler implements TextWatcher
{
    private EditText[] editTexts;
    private Button button;

    public ButtonEnabler()
    {
    }

    private void addWatchers()
    {
        if (editTexts != null)
            for (int i=0;i<editTexts.length;i++)
                editTexts[i].addTextChangedListener(this);
    }

    private void disableButton()
    {
        button.setEnabled(false);
    }

    /**
     * Until init runs, afterTextChanged does nothing because button and editTexts are null. If no
     * EditTexts are passed, no watcher is registered, so the button stays disabled.
     */
    public void init(Button button,
                     EditText... editTexts)
    {
        this.button = button;
        this.editTexts = editTexts;
        this.addWatchers();
        // The button starts disabled even if the fields already hold text; it is only re-evaluated
        // on the next text change.
        this.disableButton();
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        if (this.button != null && this.editTexts != null)
        {
            // The loop does not stop early. Example: fields "abc" and "" leave canEnable false, so
            // the button is disabled.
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
                button.setEnabled(true);
            }
            else
            {
                button.setEnabled(false);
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
