/*
 * Wraps Gson's normal adapter for every Model subtype, so a model can travel either as a full
 * object or as a bare id string. Writing emits only the id for models flagged as references, and
 * otherwise calls onSerialize before the full write. Reading builds a reference model from a
 * string, and onDeserialize is called on every model it returns.
 */
package com.pelbetra.base.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.pelbetra.base.models.Model;

import java.io.IOException;

public class ModelTypeAdapterFactory implements TypeAdapterFactory {

    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if(!Model.class.isAssignableFrom(type.getRawType())){
            // Returning null leaves non-Model types to Gson's other adapters.
            return null;
        }

        // getDelegateAdapter skips this factory, so the wrapper calls the next adapter rather than
        // itself.
        TypeAdapter delegate = gson.getDelegateAdapter(this, type);
        return new ModelTypeAdapterDelegate(delegate, type);
    }

    class ModelTypeAdapterDelegate<T extends Model> extends TypeAdapter<T> {
        TypeAdapter<T> adapter;
        TypeToken<T> type;

        public ModelTypeAdapterDelegate(TypeAdapter<T> adapter, TypeToken<T> type) {
            this.adapter = adapter;
            this.type = type;
        }

        @Override
        public void write(JsonWriter out, T value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else if (value.isReferenceToId()) {
                out.value(value.getId());
            } else {
                value.onSerialize();
                adapter.write(out, value);
            }
        }

        @Override
        public T read(JsonReader in) throws IOException {
            if(in.peek() == JsonToken.BEGIN_OBJECT) {
                T model = adapter.read(in);
                model.onDeserialize();
                return model;
            } else if (in.peek() == JsonToken.STRING) {
                String id = in.nextString();

                try {
                    // Needs a no-argument constructor; if reflection fails, the stack trace is
                    // printed and the field reads as null. Example: the string "abc" becomes a
                    // model with id "abc" and the reference flag set, which writes back out as
                    // "abc".
                    T model = (T)type.getRawType().newInstance();
                    model.id = id;
                    model.setReferenceToId(true);
                    model.onDeserialize();
                    return model;

                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            } else {
                // Any other token must be JSON null, which nextNull consumes before null is
                // returned.
                in.nextNull();
                return null;
            }
        }
    }
}
