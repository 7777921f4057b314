package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.invitationcardmaker.videomaker.R;

/**
 * Settings' Feedback screen (BaseFragmentActivity code 2): the written text goes out as the
 * support mail of ShareUtils.sendEmailFromBase; blank text is not sent.
 */
public class FeedbackFragment extends BaseFragment2 {
    public EditText feedbackInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);
        feedbackInput = view.findViewById(R.id.edtFeedback);
        view.findViewById(R.id.btnSendFeedback).setOnClickListener(v -> sendFeedback());
        setToolbarTitle(R.string.feedback);
        return view;
    }

    private void sendFeedback() {
        String feedback = feedbackInput.getText().toString().trim();
        if (feedback.isEmpty()) {
            feedbackInput.setError(getString(R.string.err_empty_feedback));
            return;
        }
        ShareUtils.sendEmailFromBase(baseActivity, "FeedBack (" + getString(R.string.app_name) + ")", feedback);
    }
}
