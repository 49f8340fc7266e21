// Stand-in for Minecraft's Climate: parameter spans and points, and the distance of climate values to a point.
package net.minecraft.world.level.biome;

public class Climate {
    public static ParameterPoint m_186798_(Parameter temperature, Parameter humidity, Parameter continentalness,
                                           Parameter erosion, Parameter depth, Parameter weirdness, float offset) {
        return new ParameterPoint(new Parameter[]{temperature, humidity, continentalness, erosion, depth, weirdness}, offset);
    }

    public record Parameter(float min, float max) {
        public static Parameter m_186822_(float min, float max) { return new Parameter(min, max); }

        public static Parameter m_186820_(float value) { return new Parameter(value, value); }

        float distance(float value) {
            return value < min ? min - value : value > max ? value - max : 0.0f;
        }
    }

    public record ParameterPoint(Parameter[] parameters, float offset) {
        // Squared distance of the six climate values to this point, the offset counted as one more axis.
        public float fitness(float[] values) {
            float sum = offset * offset;
            for (int i = 0; i < parameters.length; i++) {
                float d = parameters[i].distance(values[i]);
                sum += d * d;
            }
            return sum;
        }
    }
}
