/*
 * Keeps two object slots and an int whose meaning is set by a final kind tag, so one class can
 * fill several unrelated roles. Those roles are a color or gradient shader inflated from XML, a
 * parsed HTTP status line, confirm-or-undo handling for list fragments, a Room schema migrator,
 * and an editor history snapshot task. Static builders and constructors fill primary, secondary
 * and code. Each instance method then casts those slots to the types its role expects, so a method
 * called on a holder built for another role reads slots of the wrong type. On success migrate
 * calls createRoomMasterTable as its last step, while invalidate and onDialogButtonClick run as
 * callbacks from whoever registered the holder.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.core.content.res.ColorStateListInflaterCompat;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Protocol;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Implements both callback interfaces so the same instance can be handed to a dialog or to an
 * invalidation source; which branch runs depends on kind and on what the slots were filled with.
 */
public final class MultiTaskHolder implements Invalidatable, ConfirmDialogListener {

    /**
     * Role tag fixed at construction: 0 from the no-arg constructor, 1 for colors and shaders, 2
     * for the pooled factory, 7 for the migrator, 8 for a status line, and 4 or 5 for the music
     * and recording dialogs; any other value reaches the default branch of each switch.
     */
    public final int kind;

    /**
     * First slot: the ColorStateList, HTTP Protocol, owning fragment, migration callback, pool or
     * editor fragment, depending on kind.
     */
    public Object primary;
    /**
     * Second slot: the Shader, status message, removed list item, DatabaseConfiguration, disk
     * cache provider or sticker, depending on kind.
     */
    public Object secondary;
    /**
     * Integer slot: the default color for kind 1, the HTTP status code for kind 8, the adapter
     * position used to undo a removal in the dialog kinds, and the editor action number read by
     * invalidate.
     */
    public int code;

    /**
     * Leaves both slots null and code at 0.
     */
    public MultiTaskHolder() {
        kind = 0;
    }

    /**
     * Inflates a color resource: a selector root becomes a holder whose primary is a
     * ColorStateList and whose code is its default color, while a gradient root becomes a holder
     * whose secondary is a Shader and whose code is 0; any other root tag throws
     * XmlPullParserException.
     */
    public static MultiTaskHolder fromXml(Resources resources, int i, Resources.Theme theme) throws IOException, XmlPullParserException {
        float x;
        float x2;
        float x3;
        float x4;
        float x5;
        float x6;
        int x7;
        int x8;
        int x9;
        int x10;
        int x11;
        float x12;
        float dimension;
        XmlResourceParser xml = resources.getXml(i);
        AttributeSet asAttributeSet = Xml.asAttributeSet(xml);
        int next;
        // Skips events until START_TAG (2) or END_DOCUMENT (1); reaching the end of the document
        // first means the resource has no root element and is rejected below.
        do {
            next = xml.next();
        } while (next != 2 && next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        String name = xml.getName();
        GradientStops pair;
        // Forces a NullPointerException here if the parser reported no name, before any equals
        // call on it.
        name.getClass();
        if (name.equals("selector")) {
            // The compat inflater reads the rest of the selector from the same parser; the shader
            // slot stays null, which is what hasStatefulColor later checks.
            ColorStateList fromXmlInner = ColorStateListInflaterCompat.createFromXmlInner(resources, xml, asAttributeSet, theme);
            return new MultiTaskHolder(null, fromXmlInner, fromXmlInner.getDefaultColor());
        }
        if (!name.equals("gradient")) {
            throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + name);
        }
        // Reads the name of the same current tag again, so this check passes whenever the one
        // above did.
        String name2 = xml.getName();
        if (!name2.equals("gradient")) {
            throw new XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + name2);
        }
        // Resolves the GradientColor attributes against the given theme, so theme references in
        // the XML turn into concrete values.
        TypedArray obtainStyledAttributes = AppUtils2.obtainStyledAttributes(resources, theme, asAttributeSet, androidx.core.R.styleable.GradientColor);
        // Each attribute is read only when AppUtils2.hasAttribute reports it in the raw XML;
        // otherwise a zero default is used, so a missing coordinate counts as 0.
        boolean hasAttribute = AppUtils2.hasAttribute(xml, "startX");
        int i2 = androidx.core.R.styleable.GradientColor_android_startX;
        if (!hasAttribute) {
            x = 0.0f;
        } else {
            x = obtainStyledAttributes.getFloat(i2, 0.0f);
        }
        boolean hasAttribute2 = AppUtils2.hasAttribute(xml, "startY");
        int i3 = androidx.core.R.styleable.GradientColor_android_startY;
        if (!hasAttribute2) {
            x2 = 0.0f;
        } else {
            x2 = obtainStyledAttributes.getFloat(i3, 0.0f);
        }
        boolean hasAttribute3 = AppUtils2.hasAttribute(xml, "endX");
        int i4 = androidx.core.R.styleable.GradientColor_android_endX;
        if (!hasAttribute3) {
            x3 = 0.0f;
        } else {
            x3 = obtainStyledAttributes.getFloat(i4, 0.0f);
        }
        boolean hasAttribute4 = AppUtils2.hasAttribute(xml, "endY");
        int i5 = androidx.core.R.styleable.GradientColor_android_endY;
        if (!hasAttribute4) {
            x4 = 0.0f;
        } else {
            x4 = obtainStyledAttributes.getFloat(i5, 0.0f);
        }
        boolean hasAttribute5 = AppUtils2.hasAttribute(xml, "centerX");
        int i6 = androidx.core.R.styleable.GradientColor_android_centerX;
        if (!hasAttribute5) {
            x5 = 0.0f;
        } else {
            x5 = obtainStyledAttributes.getFloat(i6, 0.0f);
        }
        boolean hasAttribute6 = AppUtils2.hasAttribute(xml, "centerY");
        int i7 = androidx.core.R.styleable.GradientColor_android_centerY;
        if (!hasAttribute6) {
            x6 = 0.0f;
        } else {
            x6 = obtainStyledAttributes.getFloat(i7, 0.0f);
        }
        // Gradient type as used by the dispatch below: 1 is radial, 2 is sweep, and 0 or any other
        // value is linear.
        boolean hasAttribute7 = AppUtils2.hasAttribute(xml, "type");
        int i8 = androidx.core.R.styleable.GradientColor_android_type;
        if (!hasAttribute7) {
            x7 = 0;
        } else {
            x7 = obtainStyledAttributes.getInt(i8, 0);
        }
        boolean hasAttribute8 = AppUtils2.hasAttribute(xml, "startColor");
        int i9 = androidx.core.R.styleable.GradientColor_android_startColor;
        if (!hasAttribute8) {
            x8 = 0;
        } else {
            x8 = obtainStyledAttributes.getColor(i9, 0);
        }
        // Whether centerColor was written decides below between a three-color and a two-color
        // fallback when no item children are given.
        boolean hasAttribute9 = AppUtils2.hasAttribute(xml, "centerColor");
        int i10 = androidx.core.R.styleable.GradientColor_android_centerColor;
        if (!hasAttribute9) {
            x9 = 0;
        } else {
            x9 = obtainStyledAttributes.getColor(i10, 0);
        }
        boolean hasAttribute10 = AppUtils2.hasAttribute(xml, "endColor");
        int i11 = androidx.core.R.styleable.GradientColor_android_endColor;
        if (!hasAttribute10) {
            x10 = 0;
        } else {
            x10 = obtainStyledAttributes.getColor(i11, 0);
        }
        // Tile mode as mapped below: 1 is REPEAT, 2 is MIRROR, and anything else, including the
        // default 0, is CLAMP.
        boolean hasAttribute11 = AppUtils2.hasAttribute(xml, "tileMode");
        int i12 = androidx.core.R.styleable.GradientColor_android_tileMode;
        if (!hasAttribute11) {
            x11 = 0;
        } else {
            x11 = obtainStyledAttributes.getInt(i12, 0);
        }
        boolean hasAttribute12 = AppUtils2.hasAttribute(xml, "gradientRadius");
        int i13 = androidx.core.R.styleable.GradientColor_android_gradientRadius;
        if (!hasAttribute12) {
            x12 = 0.0f;
        } else {
            x12 = obtainStyledAttributes.getFloat(i13, 0.0f);
        }
        // Released before the child loop; each item tag gets its own styled attribute array.
        obtainStyledAttributes.recycle();
        // Items are looked for one level below the gradient tag; the loop stops at END_DOCUMENT or
        // at an END_TAG shallower than that level, which is the gradient's own closing tag.
        int depth = xml.getDepth() + 1;
        ArrayList arrayList = new ArrayList(20);
        ArrayList arrayList2 = new ArrayList(20);
        while (true) {
            int next2 = xml.next();
            if (next2 == 1) {
                break;
            }
            int depth2 = xml.getDepth();
            if (depth2 < depth && next2 == 3) {
                break;
            }
            // Only item start tags at the child depth count, and deeper nested elements are
            // skipped; a START_TAG can't be shallower here because the loop already ended at the
            // closing tag.
            if (next2 == 2 && depth2 <= depth && xml.getName().equals("item")) {
                TypedArray obtainStyledAttributes2 = AppUtils2.obtainStyledAttributes(resources, theme, asAttributeSet, androidx.core.R.styleable.GradientColorItem);
                int i14 = androidx.core.R.styleable.GradientColorItem_android_color;
                boolean hasValue = obtainStyledAttributes2.hasValue(i14);
                int i15 = androidx.core.R.styleable.GradientColorItem_android_offset;
                boolean hasValue2 = obtainStyledAttributes2.hasValue(i15);
                // An item missing either color or offset aborts the whole inflation with a parser
                // exception carrying the position.
                if (hasValue && hasValue2) {
                    // Colors and offsets go into parallel lists, so index n of each describes one
                    // stop; for example items (red, 0.0) and (blue, 1.0) give colors [red, blue]
                    // and offsets [0.0, 1.0].
                    int color = obtainStyledAttributes2.getColor(i14, 0);
                    float dimension2 = obtainStyledAttributes2.getFloat(i15, 0.0f);
                    obtainStyledAttributes2.recycle();
                    arrayList2.add(Integer.valueOf(color));
                    arrayList.add(Float.valueOf(dimension2));
                } else {
                    throw new XmlPullParserException(xml.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                }
            }
        }
        // At least one item makes the item list the only source of stops, and the start, center
        // and end color attributes are ignored.
        if (arrayList2.size() > 0) {
            pair = new GradientStops(arrayList2, arrayList);
        } else {
            pair = null;
        }
        if (pair == null) {
            // With no items, three stops are used only if centerColor was present; otherwise the
            // start and end colors make two, and absent colors count as 0.
            if (hasAttribute9) {
                pair = new GradientStops(x8, x9, x10);
            } else {
                pair = new GradientStops(x8, x10);
            }
        }
        // Sweep returns at once; radial first checks its radius; every other type builds a linear
        // shader.
        int i16 = x7;
        if (i16 != 1) {
            if (i16 != 2) {
                Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                if (x11 != 1) {
                    if (x11 == 2) {
                        tileMode = Shader.TileMode.MIRROR;
                    }
                } else {
                    tileMode = Shader.TileMode.REPEAT;
                }
                // The linear shader uses the start and end points and the tile mode; the center
                // values and the radius are unused here.
                return new MultiTaskHolder(new LinearGradient(x, x2, x3, x4, (int[]) pair.first, (float[]) pair.second, tileMode), null, 0);
            }
            // The sweep shader uses only the center point and the stops; tile mode and radius are
            // not read for this type.
            return new MultiTaskHolder(new SweepGradient(x5, x6, (int[]) pair.first, (float[]) pair.second), null, 0);
        }
        dimension = x12;
        // A radial gradient needs a positive radius; an omitted gradientRadius reads as 0 and so
        // also throws.
        if (dimension <= 0.0f) {
            throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
        }
        Shader.TileMode tileMode2 = Shader.TileMode.CLAMP;
        if (x11 != 1) {
            if (x11 == 2) {
                tileMode2 = Shader.TileMode.MIRROR;
            }
        } else {
            tileMode2 = Shader.TileMode.REPEAT;
        }
        // The radial shader is centered at centerX and centerY with the checked radius and the
        // same tile mode mapping as the linear case.
        return new MultiTaskHolder(new RadialGradient(x5, x6, dimension, (int[]) pair.first, (float[]) pair.second, tileMode2), null, 0);
    }


    /**
     * Deletes the SQLite file at the given path and ignores every failure, so a missing file or
     * one that can't be deleted passes silently.
     */
    public static void deleteDatabaseFile(String databaseFile) {
        // An in-memory name, in any letter case, or a blank path names no file, so both return
        // before touching the disk; a null path throws NullPointerException here.
        if (databaseFile.equalsIgnoreCase(":memory:") || databaseFile.trim().length() == 0) {
            return;
        }
        try {
            // The platform call removes the database file together with its journal, shm and wal
            // companion files.
            SQLiteDatabase.deleteDatabase(new File(databaseFile));
        } catch (Exception unused) {
        }
    }

    /**
     * Parses a status line such as "HTTP/1.1 404 Not Found" into a kind 8 holder with primary
     * HTTP_1_1, code 404 and secondary "Not Found"; every malformed form ends in
     * ProtocolException.
     */
    public static MultiTaskHolder parseStatusLine(String statusLine) {
        try {
            int i;
            Protocol httpVersion;
            // HTTP/1.x lines need at least 9 characters with a space at index 8, so "HTTP/1.1 200"
            // passes and "HTTP/1.10 200" is rejected.
            if (statusLine.startsWith("HTTP/1.")) {
                if (statusLine.length() >= 9 && statusLine.charAt(8) == ' ') {
                    // Subtracting '0' turns the minor version digit into a number; only 0 and 1
                    // are accepted, so "HTTP/1.2 200" throws.
                    int charAt = statusLine.charAt(7) - '0';
                    if (charAt == 0) {
                        httpVersion = Protocol.HTTP_1_0;
                    } else if (charAt != 1) {
                        throw new ProtocolException("Unexpected status line: " + statusLine);
                    } else {
                        httpVersion = Protocol.HTTP_1_1;
                    }
                    // The three-digit code begins right after "HTTP/1.x ", at index 9.
                    i = 9;
                } else {
                    throw new ProtocolException("Unexpected status line: " + statusLine);
                }
            } else if (statusLine.startsWith("ICY ")) {
                // ICY lines are recorded as HTTP/1.0, and their code starts right after "ICY ", at
                // index 4; "ICY 200 OK" gives code 200 and message "OK".
                httpVersion = Protocol.HTTP_1_0;
                i = 4;
            } else {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            // Exactly three characters must follow for the code; "HTTP/1.1 20" is too short and
            // throws.
            if (statusLine.length() >= i + 3) {
                try {
                    // A three-character run that Integer.parseInt rejects, such as "2x0", is
                    // turned into a ProtocolException by the catch below.
                    int parseInt = Integer.parseInt(statusLine.substring(i, i + 3));
                    String str = "";
                    // Text after the code is optional, but when present it must start with a
                    // space; everything after that space is kept as is, and a line ending right
                    // after the code keeps an empty message.
                    if (statusLine.length() > i + 3) {
                        if (statusLine.charAt(i + 3) == ' ') {
                            str = statusLine.substring(i + 4);
                        } else {
                            throw new ProtocolException("Unexpected status line: " + statusLine);
                        }
                    }
                    // Goes through the generic constructor, which sets kind 8 and fills primary
                    // with the protocol, code with the status and secondary with the message.
                    return new MultiTaskHolder(httpVersion, parseInt, str, 8);
                } catch (NumberFormatException unused) {
                    throw new ProtocolException("Unexpected status line: " + statusLine);
                }
            } else {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
        } catch (Throwable thrown) {
            // Every exception from the block, checked or not, is rethrown unchanged, so callers
            // see the ProtocolException itself even though no throws clause declares it.
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Button -2 is DialogInterface.BUTTON_NEGATIVE and puts the removed item back at position
     * code; -1 is BUTTON_POSITIVE and deletes it for good; other buttons do nothing. Kind 4
     * handles music items, kind 5 recordings, and every other kind text-to-speech items.
     */
    @Override
    public void onDialogButtonClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 4:
                // Both casts happen before the button is checked, so a wrong slot type throws even
                // for buttons that would do nothing.
                MyMusicFragment myMusicFragment = (MyMusicFragment) primary;
                Metrics reactMusic = (Metrics) secondary;
                // Undo: code must lie between 0 and the list size, or List.add throws
                // IndexOutOfBoundsException; for example code 2 in a list of 4 puts the item back
                // as the third row.
                if (i == -2) {
                    DebugLog.log();
                    TtsListAdapter ttsListAdapter = myMusicFragment.adapter;
                    List list = ttsListAdapter.items;
                    int i2 = code;
                    // notifyItemInserted refreshes only the restored row instead of rebinding the
                    // whole list.
                    list.add(i2, reactMusic);
                    ttsListAdapter.notifyItemInserted(i2);
                } else if (i == -1) {
                    // An empty list here only produces a log call; the delete still goes ahead.
                    if (myMusicFragment.musicList.size() == 0) {
                        DebugLog.log();
                    }

                    DebugLog.log();
                    // Check that the item has a file path
                    if (reactMusic.getData() != null && reactMusic.getData().length() > 0) {
                        // The returned path is discarded; the call is only followed by a log call.
                        reactMusic.getData();
                        DebugLog.log();

                        // Check if the file exists at the stored path
                        File file = new File(reactMusic.getData());
                        // Nothing is deleted unless the file exists and the fragment still has a
                        // context; otherwise the database row is also left in place.
                        if (file.exists() && myMusicFragment.context != null) {
                            // Delete the file from the storage
                            AppUtils.deleteFile(reactMusic.getData());

                            // The row is removed and the view refreshed only when the adapter
                            // exists, but the file deletion above has already happened either way.
                            TtsListAdapter ttsListAdapter = myMusicFragment.adapter;
                            if (ttsListAdapter != null) {
                                // Remove the data from the database
                                AudioDao musicRepository = myMusicFragment.musicRepository;
                                if (musicRepository != null) {
                                    // The row is matched on its ID column through a bound
                                    // argument, so the id is passed as a parameter rather than
                                    // spliced into the SQL text.
                                    long itemId = reactMusic.getId();
                                    SQLiteDatabase db = musicRepository.dbHelper.getWritableDatabase();
                                    String whereClause = "ID = ?";
                                    String[] whereArgs = {String.valueOf(itemId)};
                                    // SQLiteDatabase.delete returns the number of removed rows;
                                    // the value is not checked, so an id with no row passes
                                    // silently.
                                    db.delete("AUDIO_TABLE", whereClause, whereArgs);
                                    DebugLog.log();
                                    reactMusic.getId();
                                    DebugLog.log();
                                }

                                // musicList is read after the delete, so the empty view appears
                                // only when that list is already empty; otherwise the adapter
                                // rebinds every row.
                                if (myMusicFragment.musicList.size() == 0) {
                                    myMusicFragment.showEmptyView();
                                } else {
                                    ttsListAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                }
                return;
            case 5:
                // Same flow as kind 4, but for recordings; the negative button is handled in the
                // else branch further down.
                RecordingFragment recordingFragment = (RecordingFragment) primary;
                Analytics2 recording = (Analytics2) secondary;
                if (i != -2) {
                    if (i == -1) {
                        if (recordingFragment.items.size() == 0) {
                            DebugLog.log();
                        }
                        DebugLog.log();
                        // Check that the item has a file path
                        if (recording.getData() != null && recording.getData().length() > 0) {
                            recording.getData();
                            DebugLog.log();
                            // Check if the file exists at the stored path
                            File file = new File(recording.getData());
                            // As with music, both the file and a live context are required before
                            // any deletion takes place.
                            if (file.exists() && recordingFragment.context != null) {
                                AppUtils.deleteFile(recording.getData());
                                DebugLog.log();
                                // Remove the data from the database
                                TtsListAdapter musicAdapter = recordingFragment.adapter;
                                if (musicAdapter != null) {
                                    AdLoader2 recordDaoImpl = recordingFragment.recordStore;
                                    if (recordDaoImpl != null) {
                                        long itemId = recording.getId();
                                        // The recording store keeps its database helper in target,
                                        // which is cast to Tracker to open the writable database.
                                        SQLiteDatabase db = ((Tracker) recordDaoImpl.target).getWritableDatabase();
                                        String whereClause = "ID = ?";
                                        String[] whereArgs = {String.valueOf(itemId)};
                                        // Deletes from Recording_table by ID with a bound
                                        // argument; the count of removed rows is ignored.
                                        db.delete("Recording_table", whereClause, whereArgs);
                                        DebugLog.log();
                                        recording.getId();
                                        DebugLog.log();
                                    }
                                    // The items list decides between the empty view and a full
                                    // adapter refresh, with the same rule as the music branch.
                                    if (recordingFragment.items.size() == 0) {
                                        recordingFragment.showEmptyView();
                                    } else {
                                        musicAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }

                    }
                } else {
                    // Negative button for recordings: puts the item back at position code, so code
                    // must be within 0 to the list size.
                    DebugLog.log();
                    TtsListAdapter ttsListAdapter = recordingFragment.adapter;
                    List list = ttsListAdapter.items;
                    int i2 = code;
                    list.add(i2, recording);
                    ttsListAdapter.notifyItemInserted(i2);
                }

                return;
            default:

                // Text-to-speech items have no file check; the positive button only removes the
                // database row and then reloads the list.
                TtsInitializer txtMusic = (TtsInitializer) secondary;
                TextToSpeechFragment textToSpeechFragment = (TextToSpeechFragment) primary;
                if (i == -2) {
                    DebugLog.log();
                    TtsListAdapter ttsListAdapter = textToSpeechFragment.adapter;
                    List list = ttsListAdapter.items;
                    int i2 = code;
                    list.add(i2, txtMusic);
                    ttsListAdapter.notifyItemInserted(i2);
                } else if (i == -1) {
                    DebugLog.log();

                    if (textToSpeechFragment.items.size() == 0) {
                        DebugLog.log();
                    }

                    // Without a repository nothing happens: the row stays and the list is not
                    // reloaded.
                    TtsFileRepository textDao = textToSpeechFragment.ttsManager;
                    if (textDao != null) {
                        // Remove the data from the database
                        long itemId = txtMusic.getId();
                        // Opens the helper's writable database and deletes the matching row from
                        // TextToSpeech_table.
                        SQLiteDatabase db = textDao.dbHelper.getWritableDatabase();
                        String whereClause = "ID = ?";
                        String[] whereArgs = {String.valueOf(itemId)};
                        db.delete("TextToSpeech_table", whereClause, whereArgs);
                        DebugLog.log();

                        // Shows the empty state when items is already empty, then reloads the list
                        // in every case, so the view reflects the table after the delete.
                        if (textToSpeechFragment.items.size() == 0) {
                            textToSpeechFragment.showEmptyState();
                        }

                        textToSpeechFragment.loadTtsList();
                    }
                }

                return;
        }

    }


    /**
     * True only for holders built from a selector: a gradient holder has a non-null shader, and a
     * selector without state variants reports isStateful() as false.
     */
    public boolean hasStatefulColor() {
        return ((Shader) secondary) == null && ((ColorStateList) primary) != null && ((ColorStateList) primary).isStateful();
    }


    /**
     * Upgrades or downgrades the schema along the chain of registered migrations, then validates
     * it and stamps the identity; with no usable chain it either throws or drops and recreates
     * every table.
     */
    public void migrate(SupportSQLiteDatabase db, int startVersion, int endVersion) {
        DatabaseConfiguration migrationRegistry = (DatabaseConfiguration) secondary;
        InfoDialogCallback callback = (InfoDialogCallback) primary;
        boolean isMigrated = false;
        // A null configuration skips the search and goes straight to the fallback check below,
        // where it always throws.
        if (migrationRegistry != null) {
            RoomDatabase.MigrationContainer container = migrationRegistry.migrationContainer;
            container.getClass();
            // Find the chain of migrations leading from startVersion to endVersion
            List path;
            findPath:
            {
                // Equal versions give an empty chain, which still drops the sync triggers,
                // validates the schema and rewrites the master table.
                if (startVersion != endVersion) {
                    boolean upgrade = endVersion > startVersion;
                    ArrayList steps = new ArrayList<>();
                    int current = startVersion;
                    // Walks from startVersion toward endVersion; each step moves current to the
                    // target version of the migration it picked.
                    while (upgrade ? current < endVersion : current > endVersion) {
                        // Migrations are keyed by their start version, each mapping target
                        // versions to the Migration object; a version with no entry ends the
                        // search.
                        TreeMap targets = (TreeMap) container.getMigrations().get(current);
                        if (targets != null) {
                            // Upgrades scan targets from the highest down and downgrades from the
                            // lowest up, so the biggest jump that doesn't pass endVersion wins;
                            // for example, with 1→2, 1→3 and 3→4 and a target of 4, the path is
                            // 1→3 then 3→4.
                            Iterator iterator = (upgrade ? targets.descendingKeySet() : targets.keySet()).iterator();
                            boolean found = false;
                            while (iterator.hasNext()) {
                                Integer target = (Integer) iterator.next();
                                int targetVersion = target;
                                // A target counts only if it moves strictly toward endVersion
                                // without passing it, so each step makes progress and the loop
                                // ends.
                                if (upgrade ? targetVersion <= endVersion && targetVersion > current : targetVersion >= endVersion && targetVersion < current) {
                                    steps.add(targets.get(target));
                                    current = targetVersion;
                                    found = true;
                                    break;
                                }
                            }
                            if (found) {
                                continue;
                            }
                        }
                        // No usable step from the current version means there is no full chain,
                        // and the fallback below decides what to do.
                        path = null;
                        break findPath;
                    }
                    path = steps;
                } else {
                    path = Collections.emptyList();
                }
            }
            // A chain was found, possibly empty, so the stepwise migration runs instead of the
            // destructive fallback.
            if (path != null) {
                callback.getClass();
                // Drop the FTS content sync triggers before running the migrations
                ArrayList<String> triggers = new ArrayList<>();
                // All trigger names are read into a list and the cursor is closed before any DROP
                // runs, so the schema isn't changed while it is being read.
                Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (cursor.moveToNext()) {
                        triggers.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                }
                // Only triggers with the room_fts_content_sync_ prefix are dropped; any other
                // trigger is kept.
                for (String trigger : triggers) {
                    if (trigger.startsWith("room_fts_content_sync_")) {
                        db.execSQL("DROP TRIGGER IF EXISTS ".concat(trigger));
                    }
                }
                // Steps run in the order the search chose them, each on the same database handle.
                for (Migration step : (List<Migration>) path) {
                    step.migrate(db);
                }
                // Validation runs once, after every step. A failure throws before the master table
                // is touched, so the stored identity is not updated for a schema that failed the
                // check.
                // The result holds the validity flag and the expected/found message.
                ItemActionListener result = InfoDialogCallback.validateSchema(db);
                // A failed check throws with the message from the result, so an exception leaves
                // the stored identity hash as it was.
                if (!result.useDefaultMatrix) {
                    throw new IllegalStateException("Migration didn't properly handle: " + (String) result.payload);
                }
                // Stamping the identity last means a later open sees the new hash only after every
                // step and the check have passed.
                createRoomMasterTable(db);
                isMigrated = true;
            }
        }
        // Reached when there was no configuration or no chain; the migrated flag stays false on
        // those paths.
        if (!isMigrated) {
            DatabaseConfiguration migrationRegistry2 = (DatabaseConfiguration) secondary;
            // Destruction is allowed only if a configuration exists and reports that no migration
            // is needed between these versions; otherwise the exception names both versions.
            if (migrationRegistry2 == null || migrationRegistry2.isMigrationRequired(startVersion, endVersion)) {
                throw new IllegalStateException(FontListUtils.concatMixed("A migration from ", " to ", startVersion, endVersion, " was required but not found. Please provide the necessary Migration path via RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods."));
            }
            callback.getClass();
            // Destructive fallback: drop every table and create them again
            db.execSQL("DROP TABLE IF EXISTS `Dependency`");
            db.execSQL("DROP TABLE IF EXISTS `WorkSpec`");
            db.execSQL("DROP TABLE IF EXISTS `WorkTag`");
            db.execSQL("DROP TABLE IF EXISTS `SystemIdInfo`");
            db.execSQL("DROP TABLE IF EXISTS `WorkName`");
            db.execSQL("DROP TABLE IF EXISTS `WorkProgress`");
            db.execSQL("DROP TABLE IF EXISTS `Preference`");
            // The database's callbacks (RoomDatabase.mCallbacks, protected) are each checked
            // non-null; their destructive-migration hook does nothing.
            RoomDatabase database = (WorkDatabase_Impl) callback.target;
            // Reads the protected callback list by reflection; a null list is skipped.
            List callbacks = (List) LibraryCalls.get(database, "mCallbacks");
            if (callbacks != null) {
                int size = callbacks.size();
                for (int index = 0; index < size; index++) {
                    ((RoomDatabase.Callback) callbacks.get(index)).getClass();
                }
            }
            // After the drop, the database must be rebuilt by createAllTables or it would be left
            // with none of the dropped tables.
            InfoDialogCallback.createAllTables(db);
        }
    }


    /**
     * Both statements can run any number of times: the table is created only when missing, and
     * INSERT OR REPLACE on the fixed primary key keeps a single row whose hash is overwritten.
     */
    public void createRoomMasterTable(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
    }

    /**
     * Records one editor change as a history snapshot: it copies the editor's template, fills in
     * the changed element for the action in code, lets the editor apply it, adds the copy to
     * editor.templates and then posts a follow-up task on the UI thread.
     */
    @Override
    public void invalidate() {
        // primary must hold the editor fragment for this role; the cast happens before the try, so
        // a wrong type propagates to the caller.
        EditorFragment editor = (EditorFragment) this.primary;
        // Runs before the template and activity checks, so the refresh happens even when no
        // snapshot follows.
        EditorFragment.refreshEditor(editor);

        TemplateJson templateJson;
        int action;
        try {
            // With no template or no live activity the call ends quietly and no snapshot is taken.
            if (editor.template == null || !ShareUtils.isContextAlive(editor.activity)) {
                return;
            }
            // A new change clears the redo list, so history that was undone can no longer be
            // redone.
            editor.redoList.clear();

            TemplateJson clone;
            try {
                // Works on the value returned by clone(); a clone that throws gives null, and the
                // call then ends without a snapshot.
                clone = editor.template.clone();
            } catch (Throwable th2) {
                th2.toString();
                clone = null;
            }

            templateJson = clone;
            if (templateJson == null) {
                return;
            }
            // The action number picks the case below; numbers with no case, such as 13, still
            // reach the lines after the switch with no changed element set.
            action = this.code;
        } catch (Throwable th) {
            th.printStackTrace();
            return;
        }

        // A sticker of the wrong type fails here or in the text casts below; the catch prints the
        // trace and returns, so no snapshot is added.
        Sticker sticker = (Sticker) this.secondary;
        try {
            // Actions 0, 4 and 8 add an image sticker, sticker or text with status 1. The update
            // actions, 1, 3, 5, 7, 9 and 11, use status 2, and 2, 6 and 10 use status 3. Every
            // action except 0, 4, 8, 12 and 14 acts only on the first entry whose id matches
            // sticker.id.
            switch (action) {
                // Adding an image sticker needs only a non-null image sticker list in the copy,
                // even an empty one; no id match is done.
                case 0:
                    if (templateJson.getImageStickerJson() != null) {
                        ImageStickerJson imageStickerJson = editor.imageStickerView.createImageSticker(sticker);
                        imageStickerJson.setStatus(1);
                        imageStickerJson.toString();
                        templateJson.setChangedImageStickerJson(imageStickerJson);
                        editor.applyChange(0, templateJson);
                    }
                    // The changed fields of the other categories are cleared so the snapshot
                    // carries only the change from this action.
                    templateJson.setChangedStickerJson(null);
                    templateJson.setChangedTextJson(null);
                    templateJson.setChangedBackgroundJson(null);
                    templateJson.setChangedLayerJson(null);
                    break;
                case 1:
                    if (templateJson.getImageStickerJson() != null) {
                        Iterator<ImageStickerJson> it = templateJson.getImageStickerJson().iterator();
                        while (it.hasNext()) {
                            ImageStickerJson next = it.next();
                            // The first entry whose non-null id equals sticker.id triggers the
                            // change, and the loop then stops; with no match nothing is applied,
                            // but the snapshot is still added.
                            if (next != null && next.getId() != null && next.getId().intValue() == sticker.id) {
                                ImageStickerJson updateImageSticker = editor.imageStickerView.updateImageSticker(sticker);
                                updateImageSticker.setStatus(2);
                                updateImageSticker.toString();
                                templateJson.setChangedImageStickerJson(updateImageSticker);
                                editor.applyChange(1, templateJson);
                                break;
                            }
                        }
                    }
                    templateJson.setChangedStickerJson(null);
                    templateJson.setChangedTextJson(null);
                    templateJson.setChangedBackgroundJson(null);
                    templateJson.setChangedLayerJson(null);
                    break;
                case 2:
                    if (templateJson.getImageStickerJson() != null) {
                        Iterator<ImageStickerJson> it2 = templateJson.getImageStickerJson().iterator();
                        while (it2.hasNext()) {
                            ImageStickerJson next2 = it2.next();
                            if (next2 != null && next2.getId() != null && next2.getId().intValue() == sticker.id) {
                                ImageStickerJson createImageSticker = editor.imageStickerView.createImageSticker(sticker);
                                createImageSticker.setStatus(3);
                                createImageSticker.toString();
                                templateJson.setChangedImageStickerJson(createImageSticker);
                                editor.applyChange(2, templateJson);
                                break;
                            }
                        }
                    }
                    templateJson.setChangedStickerJson(null);
                    templateJson.setChangedTextJson(null);
                    templateJson.setChangedBackgroundJson(null);
                    templateJson.setChangedLayerJson(null);
                    break;
                case 3:
                    // Throws NullPointerException for a null sticker, which the catch turns into a
                    // return before anything is stored.
                    sticker.getClass();
                    if (templateJson.getImageStickerJson() != null) {
                        Iterator<ImageStickerJson> it3 = templateJson.getImageStickerJson().iterator();
                        while (it3.hasNext()) {
                            ImageStickerJson next3 = it3.next();
                            if (next3 != null && next3.getId() != null && next3.getId().intValue() == sticker.id) {
                                ImageStickerJson updateImageSticker2 = editor.imageStickerView.updateImageSticker(sticker);
                                updateImageSticker2.setStatus(2);
                                updateImageSticker2.toString();
                                templateJson.setChangedImageStickerJson(updateImageSticker2);
                                editor.applyChange(3, templateJson);
                                break;
                            }
                        }
                    }
                    templateJson.setChangedStickerJson(null);
                    templateJson.setChangedTextJson(null);
                    templateJson.setChangedBackgroundJson(null);
                    templateJson.setChangedLayerJson(null);
                    break;
                case 4:
                    if (templateJson.getStickerJson() != null) {
                        StickerJson stickerJson = editor.stickerView.createSticker(sticker);
                        stickerJson.setStatus(1);
                        stickerJson.toString();
                        templateJson.setChangedStickerJson(stickerJson);
                        // Sticker actions also pass the new sticker entry to applyStickerStyle,
                        // with no text entry and false as the last argument, before the change is
                        // applied.
                        editor.applyStickerStyle(null, stickerJson, false);
                        editor.applyChange(4, templateJson);
                    }
                    templateJson.setChangedTextJson(null);
                    templateJson.setChangedImageStickerJson(null);
                    templateJson.setChangedBackgroundJson(null);
                    templateJson.setChangedLayerJson(null);
                    break;
                case 5:
                    if (templateJson.getStickerJson() != null) {
                        Iterator<StickerJson> it4 = templateJson.getStickerJson().iterator();
                        while (it4.hasNext()) {
                            StickerJson next4 = it4.next();
                            if (next4 != null && next4.getId() != null && next4.getId().intValue() == sticker.id) {
                                StickerJson updateSticker = editor.stickerView.updateSticker(sticker);
                                updateSticker.setStatus(2);
                                updateSticker.toString();
                                templateJson.setChangedStickerJson(updateSticker);
                                editor.applyStickerStyle(null, updateSticker, false);
                                editor.applyChange(5, templateJson);
                                break;
                            }
                        }
                    }
                    templateJson.setChangedTextJson(null);
                    templateJson.setChangedImageStickerJson(null);
                    templateJson.setChangedBackgroundJson(null);
                    templateJson.setChangedLayerJson(null);
                    break;
                case 6:
                    if (templateJson.getStickerJson() != null) {
                        Iterator<StickerJson> it5 = templateJson.getStickerJson().iterator();
                        while (it5.hasNext()) {
                            StickerJson next5 = it5.next();
                            if (next5 != null && next5.getId() != null && next5.getId().intValue() == sticker.id) {
                                StickerJson createSticker = editor.stickerView.createSticker(sticker);
                                createSticker.setStatus(3);
                                createSticker.toString();
                                templateJson.setChangedStickerJson(createSticker);
                                editor.applyStickerStyle(null, createSticker, false);
                                editor.applyChange(6, templateJson);
                                break;
                            }
                        }
                    }
                    templateJson.setChangedTextJson(null);
                    templateJson.setChangedImageStickerJson(null);
                    templateJson.setChangedBackgroundJson(null);
                    templateJson.setChangedLayerJson(null);
                    break;
                case 7:
                    sticker.getClass();
                    if (templateJson.getStickerJson() != null) {
                        Iterator<StickerJson> it6 = templateJson.getStickerJson().iterator();
                        while (it6.hasNext()) {
                            StickerJson next6 = it6.next();
                            if (next6 != null && next6.getId() != null && next6.getId().intValue() == sticker.id) {
                                StickerJson updateSticker2 = editor.stickerView.updateSticker(sticker);
                                updateSticker2.setStatus(2);
                                updateSticker2.toString();
                                templateJson.setChangedStickerJson(updateSticker2);
                                editor.applyStickerStyle(null, updateSticker2, false);
                                editor.applyChange(7, templateJson);
                                break;
                            }
                        }
                    }
                    templateJson.setChangedTextJson(null);
                    templateJson.setChangedImageStickerJson(null);
                    templateJson.setChangedBackgroundJson(null);
                    templateJson.setChangedLayerJson(null);
                    break;
                case 8:
                    if (templateJson.getTextJson() != null) {
                        // Text actions require the sticker to be a TextSticker; its toTextJson
                        // result becomes the changed text entry.
                        TextJson nj = ((TextSticker) sticker).toTextJson();
                        nj.setStatus(1);
                        nj.toString();
                        templateJson.setChangedTextJson(nj);
                        editor.applyStickerStyle(nj, null, false);
                        editor.applyChange(8, templateJson);
                    }
                    templateJson.setChangedStickerJson(null);
                    templateJson.setChangedImageStickerJson(null);
                    templateJson.setChangedBackgroundJson(null);
                    templateJson.setChangedLayerJson(null);
                    break;
                case 9:
                    if (templateJson.getTextJson() != null) {
                        Iterator<TextJson> it7 = templateJson.getTextJson().iterator();
                        while (it7.hasNext()) {
                            TextJson next7 = it7.next();
                            // Text entries are matched on the TextSticker's id, with the same
                            // first-match rule as the sticker cases.
                            if (next7 != null && next7.getId() != null && next7.getId().intValue() == ((TextSticker) sticker).id) {
                                TextJson nj2 = ((TextSticker) sticker).toTextJson();
                                nj2.setStatus(2);
                                nj2.toString();
                                templateJson.setChangedTextJson(nj2);
                                editor.applyStickerStyle(nj2, null, false);
                                editor.applyChange(9, templateJson);
                                break;
                            }
                        }
                    }
                    templateJson.setChangedStickerJson(null);
                    templateJson.setChangedImageStickerJson(null);
                    templateJson.setChangedBackgroundJson(null);
                    templateJson.setChangedLayerJson(null);
                    break;
                case 10:
                    if (templateJson.getTextJson() != null) {
                        Iterator<TextJson> it8 = templateJson.getTextJson().iterator();
                        while (it8.hasNext()) {
                            TextJson next8 = it8.next();
                            if (next8 != null && next8.getId() != null && next8.getId().intValue() == ((TextSticker) sticker).id) {
                                TextJson nj3 = ((TextSticker) sticker).toTextJson();
                                nj3.setStatus(3);
                                nj3.toString();
                                templateJson.setChangedTextJson(nj3);
                                editor.applyStickerStyle(nj3, null, false);
                                editor.applyChange(10, templateJson);
                                break;
                            }
                        }
                    }
                    templateJson.setChangedStickerJson(null);
                    templateJson.setChangedImageStickerJson(null);
                    templateJson.setChangedBackgroundJson(null);
                    templateJson.setChangedLayerJson(null);
                    break;
                case 11:
                    ((TextSticker) sticker).getClass();
                    if (templateJson.getTextJson() != null) {
                        Iterator<TextJson> it9 = templateJson.getTextJson().iterator();
                        while (it9.hasNext()) {
                            TextJson next9 = it9.next();
                            if (next9 != null && next9.getId() != null && next9.getId().intValue() == ((TextSticker) sticker).id) {
                                TextJson nj4 = ((TextSticker) sticker).toTextJson();
                                nj4.setStatus(2);
                                nj4.toString();
                                templateJson.setChangedTextJson(nj4);
                                editor.applyStickerStyle(nj4, null, false);
                                editor.applyChange(11, templateJson);
                                break;
                            }
                        }
                    }
                    templateJson.setChangedStickerJson(null);
                    templateJson.setChangedImageStickerJson(null);
                    templateJson.setChangedBackgroundJson(null);
                    templateJson.setChangedLayerJson(null);
                    break;
                case 12:
                    // The background action takes the current image and color from the editor's
                    // background config, with no id matching and no check of the copy's lists.
                    String backgroundImage = editor.backgroundConfig.getBackgroundImage();
                    String backgroundColor = editor.backgroundConfig.getBackgroundColor();
                    BackgroundJson background = new BackgroundJson();
                    background.setBackgroundColor(backgroundColor);
                    background.setBackgroundImage(backgroundImage);
                    background.toString();
                    templateJson.setChangedBackgroundJson(background);
                    editor.applyChange(12, templateJson);
                    templateJson.setChangedStickerJson(null);
                    templateJson.setChangedTextJson(null);
                    templateJson.setChangedImageStickerJson(null);
                    templateJson.setChangedLayerJson(null);
                    break;
                case 14:
                    // The layer action copies the from and to positions and the full position list
                    // from the editor's history stack into one LayerPosition.
                    Integer fromPosition = editor.historyStack.getFromPosition();
                    Integer toPosition = editor.historyStack.getToPosition();
                    ArrayList<LayerPosition> layerPositionList = editor.historyStack.getLayerPositionList();
                    LayerPosition layerPosition = new LayerPosition();
                    layerPosition.setFromPosition(fromPosition);
                    layerPosition.setToPosition(toPosition);
                    layerPosition.setLayerPositionList(layerPositionList);
                    layerPosition.toString();
                    templateJson.setChangedLayerJson(layerPosition);
                    editor.applyChange(14, templateJson);
                    templateJson.setChangedStickerJson(null);
                    templateJson.setChangedTextJson(null);
                    templateJson.setChangedImageStickerJson(null);
                    templateJson.setChangedBackgroundJson(null);
                    break;
            }

            // The JSON string is built and thrown away; a serialization failure still reaches the
            // catch and skips adding the snapshot.
            Gson gson = new Gson();
            gson.toJson(templateJson);
            // The copy is added whenever the switch finishes, including when no entry matched or
            // the action had no case.
            editor.templates.add(templateJson);
        } catch (Throwable th3) {
            th3.printStackTrace();
            return;
        }

        try {
            // The follow-up runnable is posted only while the activity is alive and the fragment
            // is attached; any failure here is ignored because the snapshot is already stored.
            if (ShareUtils.isContextAlive(editor.activity) && editor.isAdded()) {
                editor.activity.runOnUiThread(new DispatchRunnable(this, 2));
            }
        } catch (Throwable ignored) {
        }
    }


    @Override
    public String toString() {
        // Only kind 8 has its own text form; other kinds use Object's default.
        switch (kind) {
            case 8:
                StringBuilder sb = new StringBuilder();
                // Any protocol other than HTTP_1_0 prints as HTTP/1.1, and ICY lines were stored
                // as HTTP_1_0, so "ICY 200 OK" prints as "HTTP/1.0 200 OK".
                sb.append(primary == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1");
                sb.append(' ');
                sb.append(code);
                String str = (String) secondary;
                // An empty message is not null, so "HTTP/1.1 200" parsed and printed again comes
                // out as "HTTP/1.1 200 " with a trailing space.
                if (str != null) {
                    sb.append(' ');
                    sb.append(str);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }


    /**
     * Dialog-style holder: the fragment goes in primary, the removed item in secondary, its list
     * position in code, and the role in kind.
     */
    public MultiTaskHolder(BaseFragment3 baseFragment3, Serializable serializable, int i, int i2) {
        kind = i2;
        primary = baseFragment3;
        secondary = serializable;
        code = i;
    }


    /**
     * Generic form used by parseStatusLine with kind 8; the caller picks the kind and the slot
     * types must match what that kind's methods cast to.
     */
    public MultiTaskHolder(Object obj, int i, Object obj2, int i2) {
        kind = i2;
        primary = obj;
        code = i;
        secondary = obj2;
    }

    /**
     * Color holder: exactly one of shader and color list is normally set, and i is the default
     * color for a selector or 0 for a gradient.
     */
    public MultiTaskHolder(Shader shader, ColorStateList colorStateList, int i) {
        kind = 1;
        secondary = shader;
        primary = colorStateList;
        code = i;
    }

    /**
     * Migrator holder: the configuration supplies the migration container and the fallback rule,
     * and the callback is the source of the target that migrate uses in its destructive fallback.
     */
    public MultiTaskHolder(DatabaseConfiguration migrationRegistry, InfoDialogCallback icallback) {
        kind = 7;
        code = 12;
        secondary = migrationRegistry;
        primary = icallback;
    }

    public MultiTaskHolder(Object diskCacheProvider) {
        kind = 2;
        // Kind 2 (glide's decode-job factory): primary is a pool of 150 decode jobs from
        // AppUtils2.createSized, and secondary keeps the disk cache provider (DecodeJob's
        // package-private DiskCacheProvider) each job is built with.
        primary = AppUtils2.createSized(150, new MessageInfoFactoryWrapper(this, 12));
        secondary = diskCacheProvider;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException happens and the original
        // throwable propagates; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

}
