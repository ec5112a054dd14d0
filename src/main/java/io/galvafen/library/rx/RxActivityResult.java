package io.galvafen.library.rx;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import io.galvafen.library.core.container.ActivityResult;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Starts activities for a result and emits the result as an {@link ActivityResult}.
 */
public class RxActivityResult {

    private static final String TAG = RxActivityResult.class.getName();

    /**
     * Starts the intent from the activity (through a headless fragment) and emits its result
     * once, then completes.
     */
    public static Observable<ActivityResult> startIntent(Activity activity, Intent intent) {
        PublishSubject<ActivityResult> subject = PublishSubject.create();
        ResultFragment fragment = new ResultFragment();
        fragment.intent = intent;
        fragment.subject = subject;
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        return subject.asObservable();
    }

    /**
     * Headless fragment relaying one activity result; removes itself once it has it.
     */
    public static class ResultFragment extends Fragment {
        static final int REQUEST_CODE = 0x7f1;

        Intent intent;
        PublishSubject<ActivityResult> subject;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            if (intent != null && savedInstanceState == null) {
                startActivityForResult(intent, REQUEST_CODE);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            if (subject != null) {
                subject.onNext(new ActivityResult(resultCode, data));
                subject.onCompleted();
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
