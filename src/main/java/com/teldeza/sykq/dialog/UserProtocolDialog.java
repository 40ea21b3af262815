/*
 * Builds a non-cancelable consent dialog whose body text holds the user agreement and privacy
 * agreement titles and a contact segment, each made clickable through a MyClickText span. setData
 * must supply the context before the view is created, because viewCreated passes mContext into
 * every span it builds. The confirm button dismisses the dialog and then calls the listener's
 * onConfirm. The quit button calls onSendCode and leaves the dialog open.
 */
package com.teldeza.sykq.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.teldeza.sykq.R;
import com.teldeza.sykq.utils.MyClickText;

public class UserProtocolDialog extends CommonDialog {
    /**
     * Set only by setData. It stays null if setData is not called before viewCreated runs.
     */
    private Context mContext;
    private TextView tvContent;
    private TextView mDialogConfirm;
    private TextView tvQuitLogin;


    /**
     * Attaches an empty argument bundle, so any state has to arrive through setData instead.
     */
    public static UserProtocolDialog newInstance() {
        UserProtocolDialog fragment = new UserProtocolDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void viewCreated(View view, @Nullable Bundle savedInstanceState) {
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        mDialogConfirm = (TextView) view.findViewById(R.id.tv_continue);
        tvQuitLogin = (TextView) view.findViewById(R.id.tv_quit_login);

        // Every span offset below is the summed length of the same literals appended here. If any
        // appended piece changes, those sums must change with it, or the spans land on the wrong
        // characters.
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("感谢您选择鲨鱼快抢极速版！ \n");
        stringBuilder.append("我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读");
        stringBuilder.append("《鲨鱼快抢极速版用户协议》");
        stringBuilder.append("与");
        stringBuilder.append("《鲨鱼快抢极速版隐私协议》");
        stringBuilder.append("内的所有条例款，尤其是：\n");
        stringBuilder.append("1、我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款，以及您的用户权利等条款；\n");
        stringBuilder.append("2、约定我们的限制责任、免责条款；\n");
        stringBuilder.append("如您对以上协议有任何疑问，可通过人工qq客服");
        stringBuilder.append(" 123456789 ");
        stringBuilder.append("与我们联系。您同意点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。\n");
        stringBuilder.append("如您同意以上协议内容，请点击“同意并继续”，开始使用我们的产品和服务！");
        SpannableString spannableString = new SpannableString(stringBuilder.toString());
        // The span starts at the length of the first two appended pieces and covers the 13
        // characters of the user agreement title, brackets included.
        spannableString.setSpan(new MyClickText(mContext, 1), "感谢您选择鲨鱼快抢极速版！ \n我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读".length(),
                "感谢您选择鲨鱼快抢极速版！ \n我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读".length() + "《鲨鱼快抢极速版用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Starts one character after the first span ends, skipping the single joining character,
        // and covers the privacy agreement title.
        spannableString.setSpan(new MyClickText(mContext, 2), "感谢您选择鲨鱼快抢极速版！ \n我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读".length() + "《鲨鱼快抢极速版用户协议》".length() + "与".length(),
                "感谢您选择鲨鱼快抢极速版！ \n我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读".length() + "《鲨鱼快抢极速版用户协议》".length() + "与".length() + "《鲨鱼快抢极速版隐私协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Covers the 11-character contact segment, including its leading and trailing spaces,
        // which follows the customer-service prompt.
        spannableString.setSpan(new MyClickText(mContext, 3),
                "感谢您选择鲨鱼快抢极速版！ \n我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读".length() + "《鲨鱼快抢极速版用户协议》".length() + "与".length() + "《鲨鱼快抢极速版隐私协议》".length() + "内的所有条例款，尤其是：\n1、我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款，以及您的用户权利等条款；\n2、约定我们的限制责任、免责条款；\n如您对以上协议有任何疑问，可通过人工qq客服".length()
                ,
                "感谢您选择鲨鱼快抢极速版！ \n我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读".length() + "《鲨鱼快抢极速版用户协议》".length() + "与".length() + "《鲨鱼快抢极速版隐私协议》".length() + "内的所有条例款，尤其是：\n1、我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的用户权利等条款，以及您的用户权利等条款；\n2、约定我们的限制责任、免责条款；\n如您对以上协议有任何疑问，可通过人工qq客服".length() + " 123456789 ".length()
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        tvContent.setText(spannableString);
        // Without a link movement method, the spans are drawn but touches on them are not
        // delivered.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Clears the background highlight that would otherwise show on a tapped span.
        tvContent.setHighlightColor(Color.TRANSPARENT);

        mDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener runs, so onConfirm sees it already
                // closing.
                dismiss();
                if (mDialogListener != null)
                    mDialogListener.onConfirm();
            }
        });
        tvQuitLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike confirm, this does not dismiss. The dialog stays up unless the listener
                // closes it.
                if (mDialogListener != null)
                    mDialogListener.onSendCode();

            }
        });


    }


    public void setData(Context context) {
        this.mContext = context;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_user_protocol_layout;
    }

    @Override
    public boolean isCancelable() {
        // Returns false, so the dialog reports itself as not cancelable.
        return false;
    }

}
