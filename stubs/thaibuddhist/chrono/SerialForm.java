// Stand-in for threetenbp's Ser under the used name: writes a type byte and the date's ISO date,
// and reads them back into a ThaiBuddhistDate (type 7).
package thaibuddhist.chrono;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.threeten.bp.LocalDate;

import time.IsoDate;

public final class SerialForm implements Externalizable {
    public byte type;
    public Object object;

    public SerialForm() {
    }

    public SerialForm(byte type, Object object) {
        this.type = type;
        this.object = object;
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeByte(type);
        out.writeObject(((ThaiBuddhistDate) object).isoDate.date);
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        type = in.readByte();
        object = new ThaiBuddhistDate(new IsoDate((LocalDate) in.readObject()));
    }

    private Object readResolve() {
        return object;
    }
}
