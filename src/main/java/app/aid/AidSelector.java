package app.aid;

import app.aid.constants.SelectResult;
import app.aid.constants.TagIds;
import app.aid.entry.AidEntry;
import app.aid.entry.AidKey;
import app.aid.entry.TlvRecord;
import util.hex.HexUtils;
import app.flow.model.AidRegistry;
import app.flow.session.NfcCardCommunicator;
import app.strings.StringDecoder;

import com.zaldefen.taponphone.Enums.AidType;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class AidSelector {
    public List<AidKey> aids = new LinkedList<>();

    public AidRegistry database = null;

    public int cursor = 0;
    public List<AidEntry> pending = null;
    public List<AidEntry> selected = new LinkedList<>();

    public AidSelector(NfcCardCommunicator comm, AidType type) {
        aids.clear();
        database = new AidRegistry();
        if (type == AidType.All) {
            aids = database.loadAllAids();
        } else {
            aids = database.loadAids(type);
        }

        pending = new LinkedList<>();
    }

    public final boolean isKnownAid(TlvRecord record) {
        if (record == null) return false;
        if (HexUtils.bytesToInt(record.flags) < 5) return false;
        if (record.value.length != HexUtils.bytesToInt(record.flags)) return false;
        if (HexUtils.bytesToInt(record.flags) > 16) return false;

        byte[] tmpAid = record.value;

        for (int i = 0; i < aids.size(); i++) {
            if (HexUtils.bytesEqual(tmpAid, aids.get(i).aid)) {
                return true;
            }
        }

        return false;
    }

    public SelectResult parseResponse(byte[] apdu) {
        // extract data
        List<TlvRecord> records;
        List<TlvRecord> fciT = null, fcpT = null, jsT = null;
        TlvRecord cN, cAid, cPrio;

        try {
            records = StringDecoder.parseTlvList(apdu);
        } catch (Exception ignored) {
            return SelectResult.SENW_REJECT;
        }


        fciT = (LinkedList)records;
        try {
            if (fciT.size() != 2 || fciT.get(0).tag[0] != 111 ) {
                return SelectResult.INVALID_FCI;
            }
            fciT = StringDecoder.parseTlvList(fciT.get(0).value);

            // descend into the A5 template and, inside it, into the BF0C template
            for (int i = 0; i < fciT.size(); i++) {
                if (fciT.get(i).tag[0] != (byte)0xA5 ) {
                    continue;
                }
                fciT = StringDecoder.parseTlvList(fciT.get(i).value);

                for (int j = 0; j < fciT.size(); j++) {
                   if (HexUtils.bytesEqual(fciT.get(j).tag, new byte[] { (byte)0xbf, 0x0c } )) {
                        fciT = StringDecoder.parseTlvList(fciT.get(j).value);
                        break;
                    }
                }
                break;
            }

            if (fciT.size() > 1) {
                for (int i = 0; i < fciT.size(); i++) {
                    if ( HexUtils.bytesEqual(fciT.get(i).tag,  new byte[] {(byte)0x61} ) ) {
                        fcpT = StringDecoder.parseTlvList(fciT.get(i).value);
                        cN = null;
                        cPrio = null;
                        for (int j = 0; j < fcpT.size(); j++) {
                            if (HexUtils.bytesEqual(fcpT.get(j).tag, TagIds.AID.tag)) {
                                cN = fcpT.get(j);
                            }
                            if (HexUtils.bytesEqual(fcpT.get(j).tag, TagIds.PRIORITY.tag)) {
                                cPrio = fcpT.get(j);
                            }
                        }

                        if (isKnownAid(cN)) {
                            AidEntry entry = new AidEntry(cN.value, cPrio != null ? cPrio.value[0] : 0, !(cPrio == null || StringDecoder.maskByte(cPrio.value[0], (byte)0x0f) == 0));
                            pending.add(entry);
                        }
                    }
                }

                Collections.sort(pending);

                cursor = 0;
                return SelectResult.LIST_CHANGED;
            }
            jsT = StringDecoder.parseTlvList(fciT.get(0).value);

            // search for jsT AID
            cAid = null;
            for (int i = 0; i < jsT.size(); i++) {
                if (jsT.get(i).tag[0] != 0x4F) {
                    continue;
                }
                cAid = jsT.get(i);
                break;
            }

            if (!isKnownAid(cAid)) {
                AidEntry entry = new AidEntry(cAid.value, (byte)0, true);
                selected.add(entry);
                return SelectResult.NEW_AID_ALLOWLIST;
            } else {
                AidEntry entry = new AidEntry(cAid.value, (byte)0, true);
                pending.add(entry);
            }

            return SelectResult.LIST_CHANGED;
        } catch (Exception ignored) {
            return SelectResult.SENW_REJECT;
        }
    }

    public AidEntry nextEntry() {
        if (cursor >= pending.size()) {
            return null;
        }

        AidEntry entry = pending.get(cursor);
        selected.add(entry);
        cursor++;

        return entry;
    }

    public boolean supportsType(AidType type) {
        // Check if any selected entry carries an AID registered for the given type

        AidRegistry db;
        List<AidKey> tmpList;
        AidEntry cAid;

        for (int i = 0; i < selected.size(); i++) {
            cAid = selected.get(i);

            db = new AidRegistry();
            tmpList = db.loadAids(type);

            for (int j = 0; j < tmpList.size(); j++) {
                if (HexUtils.bytesEqual(cAid.aid, tmpList.get(j).aid)) {
                    return true;
                }
            }
        }

        return false;
    }
}
