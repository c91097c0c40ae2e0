/*
 * Collects a security question and answer, either after pattern setup or alone when started with
 * the reset-security action. The questions from the security_question array form a list panel that
 * the header row opens and closes; picking one sets the question and closes the panel. Saving with
 * a non-empty answer stores the question and answer. For the reset action that is all; otherwise
 * the screen also stores the pattern from the password extra, turns the switch on, starts
 * LockService and asks for a lock mode. Dismissing the mode dialog opens LockHome with the init
 * action and finishes this screen.
 */
package net.vx.theme.ui.lock;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import net.vx.theme.R;
import net.vx.theme.manager.LocusManager;
import net.vx.theme.service.LockService;
import net.vx.theme.ui.Base;

public class SecuritySet extends Base implements View.OnClickListener {


    View view_que;
    TextView tv_que;
    ImageView iv_arrow_up;

    ViewGroup view_ques;
    /**
     * Question texts loaded in onCreate; setQuestion checks for null and out-of-range indexes.
     */
    String ques[];

    EditText et_answer;

    Button btn_save;

    String question;

    boolean isShowQues;
    boolean isInit;

    String password;

    String action;

    void hideQues() {
        isShowQues = false;
        iv_arrow_up.setSelected(false);
        view_ques.setVisibility(View.GONE);
    }

    /**
     * Builds one clickable row per question, and the last row uses a different layout. For
     * example, with three questions, rows 0 and 1 use item_pop_locus_security and row 2 uses
     * item_list_lastpics. Each row copies the header's layout params and keeps its own index for
     * the click.
     */
    void initQues() {
        for (int i = 0; i < ques.length; i++) {
            final int index = i;
            String q = ques[i];
            View item = LayoutInflater.from(this).inflate(R.layout.item_pop_locus_security, null);
            if (i == ques.length - 1) {
                item = LayoutInflater.from(this).inflate(R.layout.item_list_lastpics, null);
            }
            item.setLayoutParams(view_que.getLayoutParams());
            TextView tv = (TextView) item.findViewById(R.id.tv_tag);
            tv.setText(q);
            item.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    setQuestion(index);
                    hideQues();
                }
            });
            view_ques.addView(item);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_security_que) {

            if (isShowQues) {
                hideQues();
            } else {
                showQues();
            }

        } else if (v.getId() == R.id.btn_security_save) {
            String answer = et_answer.getText().toString();
            // An empty answer stops the save with a toast and changes nothing.
            if (TextUtils.isEmpty(answer)) {
                Toast.makeText(this, R.string.security_answer_empty, Toast.LENGTH_SHORT).show();
                return;
            } else {
                LocusManager.get().setLocusSecurity(question, answer);

                // The reset action only replaces the question and answer; the pattern extra is not
                // read on this path.
                if ("net.tr.wxtheme.action.wechatresetsecurity".equals(action)) {
                    Toast.makeText(this, R.string.security_reset_answer_success,
                            Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    LocusManager.get().setLocusPsw(password);
                    LocusManager.get().setLocusWechatSwitchOpen();

                    // 启动锁屏
                    Intent service = new Intent(this, LockService.class);
                    service.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startService(service);

                    showLockModeDialog();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_setsecurity);

        view_que = this.findViewById(R.id.layout_security_que);
        view_ques = (ViewGroup) this.findViewById(R.id.layout_security_question);
        tv_que = (TextView) this.findViewById(R.id.tv_security_question);
        iv_arrow_up = (ImageView) this.findViewById(R.id.iv_security_arrow_up);
        et_answer = (EditText) this.findViewById(R.id.et_security_answer);
        btn_save = (Button) this.findViewById(R.id.btn_security_save);

        ques = getResources().getStringArray(R.array.security_question);

        // Preselects the first question, so saving without opening the list still has a question.
        setQuestion(0);
        initQues();

        setTitleName(getString(R.string.security_set_title));
        view_que.setOnClickListener(this);
        btn_save.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!isInit) {
            isInit = true;
            initActionBarMenuItems(ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL, ENUM_TYPE.TYPE_NULL);

            action = getIntent().getAction();

            // The pattern extra is read once, only outside the reset action, because isInit skips
            // this block on later resumes.
            if (!"net.tr.wxtheme.action.wechatresetsecurity".equals(action)) {
                password = getIntent().getStringExtra("password");
            }
        }
    }

    void setQuestion(int index) {
        if (ques != null && index < ques.length) {
            question = ques[index];
            tv_que.setText(getString(R.string.security_answer_question, question));
        }
    }

    void showLockModeDialog() {
        // Choices map to mode values by position in the parallel locus_mode_value array; for
        // example, tapping choice 2 stores mode[2].
        final int[] mode = getResources().getIntArray(R.array.locus_mode_value);
        String title = getString(R.string.locus_mode_title);
        String[] choices = getResources().getStringArray(R.array.locus_mode_choices);

        DialogInterface.OnClickListener dialogOnClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                int cMode = mode[which];
                LocusManager.get().setLocusModeSec(cMode);
                dialog.dismiss();
            }
        };

        // Position 1 is shown as checked, but no mode is stored unless an item is tapped.
        Dialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setSingleChoiceItems(
                        choices,
                        1,
                        dialogOnClickListener
                        ).create();

        // Any dismissal, including the one after a tap stores a mode, goes on to LockHome and
        // finishes this activity.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                Intent i = new Intent(SecuritySet.this, LockHome.class);
                i.setAction("net.tr.wxtheme.action.wechatlocusinit");
                SecuritySet.this.startActivity(i);
                SecuritySet.this.finish();
            }
        });

        dialog.show();
    }

    void showQues() {
        isShowQues = true;
        iv_arrow_up.setSelected(true);
        view_ques.setVisibility(View.VISIBLE);
    }
}
