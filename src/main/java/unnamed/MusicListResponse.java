/*
 * Gson model for a music-list reply: the JSON "data" object maps to MusicData, whose "result"
 * array fills the music item list, and the paging fields come from PaginationInfo. Only fields
 * marked with Expose take part when Gson is set to require that annotation.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MusicListResponse implements Serializable {

    @SerializedName("data")
    @Expose
    private MusicListResponse.MusicData response;

    public MusicListResponse(int i) {}

    public MusicData getResponse() {
        return response;
    }

    public void setResponse(MusicData response) {
        this.response = response;
    }

    /**
     * Inner (non-static) class, so each instance belongs to an enclosing MusicListResponse.
     */
    public class MusicData extends PaginationInfo implements Serializable{

        @SerializedName("result")
        @Expose
        private ArrayList<MusicItem> musicArrayList = new ArrayList<MusicItem>();

        public ArrayList<MusicItem> getMusicArrayList() {
            return musicArrayList;
        }

        public void setMusicArrayList(ArrayList<MusicItem> musicArrayList) {
            this.musicArrayList = musicArrayList;
        }
    }
}
