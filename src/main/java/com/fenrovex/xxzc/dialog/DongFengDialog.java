/*
 * Shows a price-change notice: a title, a list of changed price standards and a disclaimer, with
 * two buttons reported to a DialogActionListener. setTipNote stores the note, parses its content
 * field from JSON into the list with Gson, and fills the views through refreshViews. onCreate
 * inflates and binds the layout, and the generated binding routes both buttons to onClick.
 */
package com.fenrovex.xxzc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenrovex.rental.R;
import com.fenrovex.xxzc.adapter.PriceChangeContentAdapter;
import com.fenrovex.xxzc.bean.ChangedPriceStandardBean;
import com.fenrovex.xxzc.bean.PriceChangeTipNoteBean;
import com.fenrovex.xxzc.util.DialogUtil;
import com.fenrovex.xxzc.util.ListViewUtils;

import java.lang.reflect.Type;
import java.util.List;

public class DongFengDialog extends Dialog implements View.OnClickListener {
    private List<ChangedPriceStandardBean> standardList;
    private PriceChangeTipNoteBean tipNote;
    private DialogActionListener listener;
    private Context context;
    @BindView(R.id.tv_alert_title)
    TextView mTvAlertTitle;
    @BindView(R.id.lv_alert_content)
    ListView mLvAlertContent;
    @BindView(R.id.tv_disclaimer)
    TextView mTvDisClaimer;

    public DongFengDialog(@NonNull Context context) {
        super(context, R.style.toast_dialog);
        this.context = context;
    }

    /**
     * Does nothing until both the note and a parsed list exist. Otherwise it writes to the bound
     * views, so it needs onCreate to have run first.
     */
    private void refreshViews() {
        if (tipNote == null || standardList == null) return;
        mTvAlertTitle.setText(tipNote.title);
        mTvDisClaimer.setText(tipNote.note);

        PriceChangeContentAdapter adapter = new PriceChangeContentAdapter(context);
        mLvAlertContent.setAdapter(adapter);
        adapter.addItems(standardList);
        // Called after the items are added, so it sees the full list.
        ListViewUtils.fitListViewHeight(mLvAlertContent);
    }

    public void setTipNote(@NonNull PriceChangeTipNoteBean tipNote) {
        this.tipNote = tipNote;
        try {
            Type type = new TypeToken<List<ChangedPriceStandardBean>>() {
            }.getType();
            // If parsing throws, the exception is ignored and standardList keeps its earlier
            // value, which is null on first use, so refreshViews then shows nothing.
            standardList = new Gson().fromJson(tipNote.content, type);
        } catch (Exception e) {
        }
        refreshViews();
    }

    @OnClick({R.id.tv_stop_use_car, R.id.tv_i_understand})
    @Override
    public void onClick(View v) {
        // The ids come from the two views wired by @OnClick. A listener must be set before either
        // button is tapped.
        switch (v.getId()) {
            case R.id.tv_i_understand:
                listener.onUnderstand();
                break;
            case R.id.tv_stop_use_car:
                listener.onStopUseCar();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.layout_easywin_dialog, null);
        setContentView(view);
        ButterKnife.bind(this);

        DialogUtil.setupDialog(this);
    }

    public void setOnDialogClickListener(DialogActionListener listener) {
        this.listener = listener;
    }

    public interface DialogActionListener {
        void onUnderstand();

        void onStopUseCar();
    }
}
