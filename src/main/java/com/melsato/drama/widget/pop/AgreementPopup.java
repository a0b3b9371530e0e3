/*
 * Popup showing consent text with two inline links, each opening a web page in WebActivity through
 * a "url" extra. The agree button calls OnAgreeListener.onAgree(), and the decline button ends the
 * process. The constructor first inflates the layout, which fills contentView, and then wires the
 * buttons and builds the linked text from it. Show and dismiss are half-second fades run on the
 * popup_anima view.
 */
package com.melsato.drama.widget.pop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melsato.drama.R;
import com.melsato.drama.view.mine.ui.WebActivity;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;

public class AgreementPopup extends BasePopupWindow {
    private Context context;
    private View contentView;
    private TextView infoTextView;
    private OnAgreeListener listener;

    public AgreementPopup(Context context, OnAgreeListener listener) {
        super(context);
        // createContentView() uses getContext() rather than the context field, because that field
        // is only assigned on the next line.
        setContentView(createContentView());
        this.context = context;
        this.listener = listener;
        // Both buttons and the link text are set up only if createContentView() has set contentView
        // before this call.
        bindViews();
    }

    private void bindViews() {
        if (contentView != null) {
            contentView.findViewById(R.id.agreement_yes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Agreeing does not dismiss the popup itself, so the listener decides what
                    // happens next.
                    listener.onAgree();
                }
            });

            contentView.findViewById(R.id.agreement_no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Declining ends the whole process with System.exit(0) instead of just closing
                    // the popup.
                    System.exit(0);
                }
            });

            infoTextView = contentView.findViewById(R.id.textInfo);
            // LinkMovementMethod sends taps on the ClickableSpans to their onClick. Without it the
            // links would be drawn but would not respond.
            infoTextView.setMovementMethod(LinkMovementMethod.getInstance());
            infoTextView.setText(buildAgreementText(infoTextView));
        }
    }

    /**
     * Both links are attached by fixed character offsets, with the end index exclusive: 103 to 109
     * and 110 to 116. Any edit to the text before or inside those ranges moves which characters
     * are clickable.
     */
    private SpannableString buildAgreementText(TextView textView) {
        // Create the full agreement text
        SpannableString agreementText = new SpannableString("请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");

        // Add clickable link for "服务协议"
        agreementText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", "https://api.drama.example/web/agreement.php?packageName=com.melsato.drama");
                context.startActivity(intent);
                // A highlight colour of 0 is fully transparent, so the tapped span does not stay
                // tinted after the click.
                textView.setHighlightColor(0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overrides the default link style with a fixed blue and no underline. The second
                // span repeats this so both links look the same.
                ds.setColor(Color.parseColor("#4695fb"));
                ds.setUnderlineText(false);
            }
        }, 103, 109, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Add clickable link for "隐私政策"
        agreementText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", "https://api.drama.example/web/private.php?packageName=com.melsato.drama");
                context.startActivity(intent);
                textView.setHighlightColor(0);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#4695fb"));
                ds.setUnderlineText(false);
            }
        }, 110, 116, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return agreementText;
    }

   public  interface OnAgreeListener {
         void onAgree();
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Fades in from fully transparent to opaque over 500 ms. Dismissal runs the same fade in
        // reverse.
        return AnimationHelper.asAnimation().withAlpha(new AlphaConfig().from(0.0F).to(1.0F).duration(500)).toShow();
    }


    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withAlpha(new AlphaConfig().from(1.0F).to(0.0F).duration(500)).toDismiss();
    }

    @Override
    public View onCreateAnimateView() {
        // The show and dismiss animations run on this view. It needs contentView to be set
        // already.
        return contentView.findViewById(R.id.popup_anima);
    }

    public View createContentView() {
        // Stores the inflated root in contentView, because bindViews() and onCreateAnimateView()
        // look up children from it.
        contentView  = LayoutInflater.from(getContext()).inflate(R.layout.popup_user_agreement, null);
        return contentView;
    }

    /**
     * Returns null, and this popup's constructor attaches no dismiss click, unlike the sibling
     * popups.
     */
    public View dismissView() {
        return null;
    }
}
