package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** My Designs' store (tbl_re_edit): updates keep the row, deletes remove it, a bad row is skipped. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    @Test
    public void updateDeleteAndBrokenRows() {
        DataManager drafts = new DataManager(RuntimeEnvironment.getApplication());
        int kept = Integer.parseInt(drafts.insertTemplate("{\"json_id\":1}"));
        int gone = Integer.parseInt(drafts.insertTemplate("{\"json_id\":2}"));
        drafts.insertTemplate("{\"json_id\":[broken");
        drafts.updateTemplate(kept, "{\"json_id\":3}");

        assertEquals(1, drafts.deleteDraft(gone));
        List<TemplateJson> list = drafts.loadItems();
        assertEquals(1, list.size());
        assertEquals(kept, list.get(0).getReEdit_Id().intValue());
        assertEquals(3, list.get(0).getJsonId().intValue());
    }
}
