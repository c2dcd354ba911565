package fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.free.vpn.activity.MainActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.adapters.MixedContentAdapter;
import callbacks.SelectionCallback;
import decoder.StringDecoder;
import storage.AppState;

/**
 * The server page of SelectServersActivity: a list of the servers (MixedContentAdapter, which
 * loads them through ItemsLoader). A tap saves the server and sends a message to {@link #callback}.
 */
public class PhotoFragment extends Fragment {

    /**
     * Handles a pick: starts MainActivity with the saved server as JSON under the extras its
     * onCreate reads (it connects to it and shows it), then closes the pager.
     */
    public Handler callback = new Handler(Looper.getMainLooper(), message -> {
        Activity activity = getActivity();
        String server = new Gson().toJson(AppState.Preferences.getSelected());
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra(StringDecoder.decode(-665598203084L), server);
        intent.putExtra(StringDecoder.decode(-712842843340L), server);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
        return true;
    });

    public PhotoFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(new MixedContentAdapter(requireContext(), new ArrayList<>(), new SelectionCallback(this)));
        return list;
    }
}
