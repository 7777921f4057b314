/*
 * Parses a Lottie shape path from JSON into ShapeData, using a closed flag plus vertex, in-tangent
 * and out-tangent point lists. Those lists become a start point and a list of cubic curves. The
 * object may come wrapped in a one-element array. The shared INSTANCE holds no state between
 * reads.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements ValueParser {
   public static final ShapeDataParser INSTANCE = new ShapeDataParser();
   // keys in select order: closed flag, vertices, in-tangents, out-tangents
   public static final JsonReader.Options NAMES = JsonReader.Options.of(new String[]{"c", "v", "i", "o"});

   public ShapeDataParser() {
   }

   @Override
   public final Object read(JsonReader reader, float scale) throws IOException {
      // Steps into an enclosing array if one is present. The matching END_ARRAY is consumed after
      // the object.
      if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
         reader.beginArray();
      }

      List inTangents = null;
      reader.beginObject();
      boolean closed = false;
      List outTangents = null;
      // All three point lists start as null, so a key that never appears can be detected at the
      // end.
      List vertices = outTangents;

      while(reader.hasNext()) {
         int index = reader.selectName(NAMES);
         if (index != 0) {
            if (index != 1) {
               if (index != 2) {
                  if (index != 3) {
                     // Unknown keys are skipped. Known keys may appear in any order, and a
                     // repeated key keeps its last value.
                     reader.skipName();
                     reader.skipValue();
                  } else {
                     outTangents = JsonValueParser.parsePointList(reader, scale);
                  }
               } else {
                  inTangents = JsonValueParser.parsePointList(reader, scale);
               }
            } else {
               vertices = JsonValueParser.parsePointList(reader, scale);
            }
         } else {
            closed = reader.nextBoolean();
         }
      }

      reader.endObject();
      if (reader.peek() == JsonReader.Token.END_ARRAY) {
         reader.endArray();
      }

      // The closed flag defaults to false, but all three point lists are required. If any is
      // absent, the read throws.
      if (vertices != null && inTangents != null && outTangents != null) {
         ShapeData shapeData;
         // An empty vertex list gives an open shape at the origin with no curves, even if "c" was
         // true.
         if (vertices.isEmpty()) {
            shapeData = new ShapeData(new PointF(), false, Collections.emptyList());
         } else {
            int size = vertices.size();
            PointF initialPoint = (PointF)vertices.get(0);
            ArrayList curves = new ArrayList(size);

            int i;
            // Curve i runs from vertex i-1 to vertex i. Its control points are the previous vertex
            // plus its out-tangent and vertex i plus its in-tangent, so tangents are offsets. For
            // example, vertices (0,0) and (10,0) with out[0]=(3,0) and in[1]=(-3,0) give controls
            // (3,0) and (7,0), ending at (10,0). Each tangent list needs at least as many entries
            // as there are vertices.
            for(i = 1; i < size; ++i) {
               PointF vertex = (PointF)vertices.get(i);
               int previous = i - 1;
               curves.add(new CubicCurveData(MiscUtils.addPoints((PointF)vertices.get(previous), (PointF)outTangents.get(previous)), MiscUtils.addPoints(vertex, (PointF)inTangents.get(i)), vertex));
            }

            // The closing curve runs from the last vertex back to the first. With a single vertex,
            // it loops from that vertex to itself.
            if (closed) {
               PointF firstVertex = (PointF)vertices.get(0);
               i = size - 1;
               curves.add(new CubicCurveData(MiscUtils.addPoints((PointF)vertices.get(i), (PointF)outTangents.get(i)), MiscUtils.addPoints(firstVertex, (PointF)inTangents.get(0)), firstVertex));
            }

            shapeData = new ShapeData(initialPoint, closed, curves);
         }

         return shapeData;
      } else {
         throw new IllegalArgumentException("Shape data was missing information.");
      }
   }
}
