/*
 * Drives a security-question form inside a given root view. init binds a spinner, a tip label, a
 * tag label and an answer field, then fills the spinner from the security_question string array.
 * The item-selected callback keeps the chosen question text in selectQue. The first array entry is
 * preselected, so getQuestion has a value before the user picks anything. getAnswer reads the
 * current field text. init must run before any method that touches the views, because they are
 * null until then.
 */
package net.vx.theme.ui.lock;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import net.vx.theme.R;
import net.vx.theme.manager.UIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Security implements AdapterView.OnItemSelectedListener {

    Context mContext;
    Spinner spinner_question;
    TextView tv_tips;
    TextView tv_tag;
    EditText et_answer;

    String selectQue;

    public Security(Context context) {
        mContext = context;
    }

    /**
     * Wraps one question in a single-key map, the row shape SimpleAdapter needs for the from/to
     * mapping below.
     */
    Map<String, String> addQuestion(String question) {
        Map<String, String> item = new HashMap<String, String>();
        item.put("question", question);
        return item;
    }

    String getAnswer() {
        return et_answer.getText().toString();
    }

    String getQuestion() {
        return selectQue;
    }

    void init(View root) {
        spinner_question = (Spinner) root.findViewById(R.id.spinner_original_question);
        tv_tips = (TextView) root.findViewById(R.id.tv_original_tip);
        tv_tag = (TextView) root.findViewById(R.id.tv_tag);
        et_answer = (EditText) root.findViewById(R.id.et_original_answer);
        setQuestionAdapter();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        @SuppressWarnings("unchecked")
        Map<String, String> item = (Map<String, String>) parent.getItemAtPosition(position);
        selectQue = item.get("question");
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    void setEditHint(int resId) {
        et_answer.setHint(resId);
    }

    void setQuestionAdapter() {
        String[] from = new String[] {
            "question"
        };
        int[] to = new int[] {
            android.R.id.text1
        };
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();

        String[] ques = mContext.getResources().getStringArray(R.array.security_question);
        // Guards against an empty array; in that case selectQue stays null until a selection is
        // made.
        if (ques.length > 0) {
            selectQue = ques[0];
        }
        for (String question : ques) {
            list.add(addQuestion(question));
        }
        SimpleAdapter adapter = new SimpleAdapter(mContext, list,
                android.R.layout.simple_spinner_item, from, to);
        adapter.setViewBinder(new SimpleAdapter.ViewBinder() {

            @Override
            public boolean setViewValue(View view, Object data, String textRepresentation) {
                TextView tv = (TextView) view;
                tv.setText(textRepresentation);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tv.setTextColor(mContext.getResources().getColor(R.color.white));
                tv.setBackgroundColor(mContext.getResources().getColor(R.color.emerald));
                tv.setPadding(UIManager.get().getScaleLength(20),
                        UIManager.get().getScaleLength(20),
                        UIManager.get().getScaleLength(20),
                        UIManager.get().getScaleLength(20));
                return true;
            }
        });
        spinner_question.setAdapter(adapter);
        spinner_question.setOnItemSelectedListener(this);
    }

    void setTag(int resId) {
        tv_tag.setText(resId);
        tv_tag.setVisibility(View.VISIBLE);
    }

    void setTips(int resId) {
        tv_tips.setText(resId);
    }
}
