/*
 * Collects 30 three-axis readings each from the accelerometer and the magnetometer, hashes each
 * set, and passes both digests to a Callback2. startSampling resets the shared maps for both
 * sensor types and registers one SampleListener, an inner class, for both sensors. The listener
 * writes into the outer instance's readings, sampleCounts and readyFlags. After it calls back, it
 * unregisters itself. If many events arrive and one set is still not full, it reports random bytes
 * instead. startSampling must run before any event arrives, because the listener expects both
 * sensor types to be present in the maps.
 */
package app.crypto;

import app.crypto.callback.Callback2;
import app.strings.StringDecoder;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;

public class SensorSampler {

    public Context context;
    public SensorManager sensorManager;
    public SensorEventListener sensorListener;

    /**
     * Each map is keyed by a Sensor type constant. readings holds a flat buffer of x,y,z triples,
     * sampleCounts holds the next slot index, and readyFlags records whether the buffer has been
     * filled at least once.
     */
    public HashMap<Integer, Float[]> readings = new HashMap<>();
    public HashMap<Integer, Integer> sampleCounts = new HashMap<>();
    public HashMap<Integer, Boolean> readyFlags = new HashMap<>();
    /**
     * Counts events from both sensors together and drives the fallback once it passes 500.
     */
    public int sampleTotal = 0;

    public SensorSampler(Context context){
        this.context = context;
    }

    public void startSampling(Callback2 callback2) {
        readings.put(Sensor.TYPE_ACCELEROMETER, new Float[3*SAMPLE_SIZE]);
        sampleCounts.put(Sensor.TYPE_ACCELEROMETER, 0);
        readyFlags.put(Sensor.TYPE_ACCELEROMETER, false);
        readings.put(Sensor.TYPE_MAGNETIC_FIELD, new Float[3*SAMPLE_SIZE]);
        sampleCounts.put(Sensor.TYPE_MAGNETIC_FIELD, 0);
        readyFlags.put(Sensor.TYPE_MAGNETIC_FIELD, false);

        int serviceGuard = StringDecoder.sensorGuard();
        // The service name comes from StringDecoder, and the result is cast to SensorManager.
        sensorManager = (SensorManager) context.getSystemService(StringDecoder.decodePair(38, 98,
                serviceGuard * 3 % serviceGuard == 0 ? "" : StringDecoder.decodeScrambledPair(45, 4, "")));

        sensorListener = new SampleListener(SAMPLE_SIZE, callback2);

        // SENSOR_DELAY_FASTEST fills the 30-slot buffers as quickly as the hardware delivers
        // events.
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_FASTEST);
    }

    private static final int SAMPLE_SIZE = 30;

    /**
     * Writes each float's IEEE 754 bits in little-endian order, 4 bytes per value, then digests
     * the bytes. For example, 90 floats become 360 input bytes. Returns an empty array if the
     * digest cannot be obtained.
     */
    public final byte[] hashReadings(Float[] readings) {
        byte[] rawData = new byte[4*readings.length];
        for(int i=0; i<readings.length; i++) {
            int f = Float.floatToIntBits(readings[i]);

            for (int z=0; z<4; z++) {
                rawData[i * 4] = (byte)f;
                rawData[i * 4+1] = (byte) (f >> 8);
                rawData[i * 4+2] = (byte) (f >> 16);
                rawData[i * 4+3] = (byte) (f >> 24);
            }
        }

        try {
            int digestGuard = StringDecoder.digestGuard();
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decodeWithOffset(118,
                    digestGuard * 3 % digestGuard != 0 ? StringDecoder.decodePair(125, 89, "") : ""));
            return md.digest(rawData);
        } catch(Exception e) {
            return new byte[0];
        }
    }

    public class SampleListener implements SensorEventListener {

        private final int sampleLimit;
        private final Callback2 callback;

        SampleListener(int sampleLimit, Callback2 callback) {
            super();
            this.sampleLimit = sampleLimit;
            this.callback = callback;
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
        public void onSensorChanged(SensorEvent event) {
            Integer sensorType = event.sensor.getType();

            for(int i=0; i<3; i++) {
                // Slot n occupies indices 3n to 3n+2. For example, count 29 writes indices 87 to
                // 89, the last of the 90.
                readings.get(sensorType)[sampleCounts.get(sensorType)*3 + i] = event.values[i];
            }

            // The flag is set on a sensor's 30th event and stays true, because nothing here resets
            // it.
            if (sampleCounts.get(sensorType) == sampleLimit - 1) {
                readyFlags.put(sensorType, true);
            }

            // Wraps to 0, so later events overwrite the oldest triples like a ring buffer. The
            // literal 30 matches SAMPLE_SIZE.
            sampleCounts.put(sensorType, (sampleCounts.get(sensorType) + 1) % 30);
            sampleTotal += 1;

            if (readyFlags.get(Sensor.TYPE_ACCELEROMETER) && readyFlags.get(Sensor.TYPE_MAGNETIC_FIELD)) {

                byte[] accelHash = hashReadings(readings.get(Sensor.TYPE_ACCELEROMETER));
                byte[] compHash = hashReadings(readings.get(Sensor.TYPE_MAGNETIC_FIELD));

                if (callback != null) {
                    // The magnetometer digest is passed first and the accelerometer digest second.
                    callback.call(compHash, accelHash);
                }

                sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
                sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD));
            } else if (sampleTotal > 500) {
                byte[] accelHash = new byte[32];
                byte[] compHash = new byte[32];

                    // If getInstanceStrong throws, no callback is made and both sensors stay
                    // registered, so this branch runs again on the next event.
                    try {
                        SecureRandom.getInstanceStrong().nextBytes(accelHash);
                        SecureRandom.getInstanceStrong().nextBytes(compHash);

                        if (callback != null) {
                            callback.call(accelHash, compHash);
                        }

                        sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
                        sensorManager.unregisterListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD));
                    } catch (NoSuchAlgorithmException e){
                    }

            }
        }

    }
}
