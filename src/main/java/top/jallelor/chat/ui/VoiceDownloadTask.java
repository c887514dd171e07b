/*
 * Downloads the attachment of the listener's message on a background thread, then refreshes the
 * listener's adapter so the list can show the fetched voice file.
 */
package top.jallelor.chat.ui;

import android.os.AsyncTask;

import com.hyphenate.chat.EMClient;

class VoiceDownloadTask extends AsyncTask<Void, Void, Void> {
    final VoicePlayClickListener listener;

    VoiceDownloadTask(VoicePlayClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... params) {
        EMClient.getInstance().chatManager().downloadAttachment(listener.message);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // onPostExecute runs on the UI thread, so the adapter is safely refreshed only after
        // downloadAttachment has returned.
        listener.adapter.notifyDataSetChanged();
    }

}
