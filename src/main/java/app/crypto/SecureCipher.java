/*
 * Wraps symmetric encryption of strings and byte arrays behind a named key that is created once
 * and then reused. getOrCreateKey checks a SharedPreferences flag: if it is unset, it calls
 * generateKey and sets the flag, and otherwise it loads the entry for the alias from a KeyStore.
 * Each encrypt method passes that key and a javax Cipher to StringDecoder.initCipher, which
 * returns raw key bytes. It then encrypts with BouncyCastle AES in CBC mode with PKCS7 padding,
 * using a fresh 16-byte random IV taken from the shared SecureRandomProvider. The javax Cipher IV
 * and the random IV are kept in the public fields iv and nonce, which the getters expose, so
 * callers must read them before the next encryption on the same instance. Algorithm, provider,
 * preference and message strings are all produced at run time by StringDecoder from integer keys.
 */
package app.crypto;

import app.serial.ByteBuilder;
import app.strings.StringDecoder;
import app.sync.SecureRandomProvider;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * Holds per-instance results of the most recent encryption, so one instance should not be shared
 * by concurrent encryptions whose IVs are needed afterwards.
 */
public class SecureCipher {

  /**
   * IV reported by the javax Cipher after StringDecoder.initCipher, overwritten by every encrypt
   * call.
   */
  public byte[] iv;
  /**
   * Random 16-byte value used as the CBC IV of the BouncyCastle cipher, overwritten by every
   * encrypt call.
   */
  public byte[] nonce;

  /**
   * Computes a decoded string and then discards it, so the returned value does not depend on the
   * context argument. When the parsed flag is zero, the key passed to unmask is 288 + 58 = 346.
   */
  public static boolean isSupported(Context context) {
    DeviceReporter.getInstance(null);
    int strideValue;
    if (Integer.parseInt("") != 0) {
      strideValue = 1;
    } else {
      strideValue = StringDecoder.stride();
    }
    String seed = strideValue * 4 % strideValue == 0 ? ""
        : StringDecoder.unmask(3, 45, "");
    int mode;
    int key;
    if (Integer.parseInt("") != 0) {
      mode = 12;
      key = 1;
    } else {
      key = 288;
      mode = 15;
    }
    if (mode != 0) {
      key += 58;
      StringDecoder.unmask(seed, key, 94);
    }
    return true;
  }

  /**
   * Encrypts a {@link String}.
   *
   * @param Pass A {@link String} containing the alias of the key in the key store.
   * @param Data A {@link String} containing the data you wish to encrypt.
   * @return Returns a {@code byte[]} of encrypted data, or an empty array on failure.
   */
  public byte[] encryptString(Context context, String Pass, String Data)
      throws UnrecoverableEntryException, NoSuchAlgorithmException, KeyStoreException,
        NoSuchProviderException, NoSuchPaddingException, InvalidKeyException, IOException,
        InvalidAlgorithmParameterException, SignatureException, BadPaddingException,
        IllegalBlockSizeException {
      // Reporter used only in the catch block to log failures together with the exception text.
      DeviceReporter reporter = DeviceReporter.getInstance(null);
      String doneFlag = "";
      int check = Integer.parseInt("");
      int outputLen = 1;
      int anchorValue;
      if (check != 0) {
        reporter = null;
        anchorValue = 1;
      } else {
        anchorValue = StringDecoder.anchor();
      }
      // The seed becomes the empty string whenever anchorValue * 2 is a multiple of anchorValue.
      // Otherwise a decoded string is used as the seed.
      String prefixSeed = anchorValue * 2 % anchorValue == 0 ? "" : StringDecoder.decode(90, 75, "");
      int base;
      int extra;
      if (Integer.parseInt("") != 0) {
        base = 1;
        extra = 0;
      } else {
        extra = 81;
        base = 141;
      }
      // When the parsed flag is zero, this is 141 + 81 + 60 = 282, the key for the error-message
      // prefix decoded below.
      int prefixKey = base + extra + 60;
      String errorPrefix;
      int prefixMode;
      if (Integer.parseInt("") != 0) {
        errorPrefix = null;
        prefixMode = 13;
      } else {
        // The prefix is decoded before the try block so that the catch handler can use it.
        errorPrefix = StringDecoder.decode(prefixSeed, prefixKey, 106);
        prefixMode = 10;
      }
      int anchor;
      if (prefixMode != 0) {
        anchor = StringDecoder.anchor();
      } else {
        anchor = 1;
      }
      String algorithmSeed = anchor * 3 % anchor == 0 ? "" : StringDecoder.decode(20, 78, "");
      int algorithmCheck = Integer.parseInt("");
      String lastFlag = "";
      String algorithmFlag;
      int left;
      int right;
      int algorithmKey;
      int sumMode;
      if (algorithmCheck != 0) {
        algorithmFlag = "";
        left = 1;
        right = 1;
        algorithmKey = 1;
        sumMode = 7;
      } else {
        left = 4;
        sumMode = 3;
        algorithmFlag = "";
        algorithmKey = 176;
        right = 4;
      }
      if (sumMode != 0) {
        // When the parsed flag is zero, this is 176 + 4 + 4 = 184.
        algorithmKey += left + right;
        algorithmFlag = "";
      }

      // Cipher.getInstance sits outside the try, so its NoSuchAlgorithmException and
      // NoSuchPaddingException propagate to the caller instead of producing an empty result. When
      // the flag is zero, the decode call receives 184 / 44 = 4 as its key.
      Cipher cipher = Cipher.getInstance(
        StringDecoder.decode(algorithmSeed, Integer.parseInt(algorithmFlag) == 0 ? algorithmKey / 44 : algorithmKey, 1));
    try {
      // getOrCreateKey may generate and persist a new key on first use for this alias. initCipher
      // returns the raw key bytes that feed the BouncyCastle engine below.
      byte[] keyBytes = StringDecoder.initCipher(context, cipher, getOrCreateKey(context, Pass));

      this.iv = cipher.getIV();

        int charsetAnchor = StringDecoder.anchor();
        // Converts the input to bytes with a charset whose name is decoded at run time, so the
        // ciphertext depends on that encoding.
        byte[] msgBytes = Data
          .getBytes(StringDecoder.decode(charsetAnchor * 4 % charsetAnchor != 0 ? StringDecoder.decode("", 13)
              : "", 2, 54));

        // Builds a padded CBC cipher. With PKCS7 padding the output is always a whole number of
        // 16-byte blocks, and a full extra block is added when the input is already block-aligned.
        org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher blockCipher = new org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher(
        new org.bouncycastle.crypto.modes.CBCBlockCipher(new org.bouncycastle.crypto.engines.AESEngine()), new org.bouncycastle.crypto.paddings.PKCS7Padding());

        // Wait until the shared random source is ready
        while (!SecureRandomProvider.instance.isReady()) {}
        // The provider's random source is read only after the spin loop above sees isReady return
        // true. The loop blocks the calling thread until then.
        SecureRandom random = SecureRandomProvider.instance.secureRandom;
        String stateFlag;
        int stage;
        byte[] nonceArray;
        if (Integer.parseInt("") != 0) {
          stateFlag = "";
          stage = 8;
          random = null;
          nonceArray = null;
        } else {
          // 16 bytes matches the AES block size, which CBC requires for its IV.
          nonceArray = new byte[16];
          stage = 5;
          stateFlag = "";
        }
        if (stage != 0) {
          // Fills the IV with fresh random bytes, so each encryption of the same data yields
          // different ciphertext.
          random.nextBytes(nonceArray);
          stateFlag = "";
          stage = 0;
        } else {
          stage += 10;
          nonceArray = null;
        }
        if (Integer.parseInt(stateFlag) != 0) {
          stage += 8;
        } else {
          // Publishes the random IV through getNonce, since it is needed together with the key to
          // decrypt this result.
          nonce = nonceArray;
          stage += 7;
          stateFlag = "";
        }
        if (stage != 0) {
          // true selects encryption. The key is the raw byte array returned by initCipher, and the
          // random IV goes into the ParametersWithIV.
          blockCipher.init(true, new ParametersWithIV(new KeyParameter(keyBytes), nonceArray));
          stateFlag = "";
          stage = 0;
        } else {
          stage += 11;
        }
        if (Integer.parseInt(stateFlag) != 0) {
          stage += 5;
          lastFlag = stateFlag;
        } else {
          // Sizes the output for the whole message plus padding. For example, a 20-byte message
          // needs 32 bytes, and a 32-byte message needs 48.
          outputLen = blockCipher.getOutputSize(msgBytes.length);
          stage += 3;
        }
        byte[] cipherText;
        if (stage != 0) {
          cipherText = new byte[outputLen];
          // processBytes returns how many bytes it wrote. For a 20-byte message it writes 16 and
          // keeps 4 buffered, so outputLen becomes 16.
          outputLen = blockCipher.processBytes(msgBytes, 0, msgBytes.length, cipherText, 0);
        } else {
          doneFlag = lastFlag;
          cipherText = null;
        }
        if (Integer.parseInt(doneFlag) == 0) {
          // Writes the buffered tail and the padding starting at outputLen. In the 20-byte example
          // this fills bytes 16 to 31.
          blockCipher.doFinal(cipherText, outputLen);
        }

        // Hands the raw key bytes to ByteBuilder.fillRandom once encryption is finished, so that
        // array is not used after this point.
        ByteBuilder.fillRandom(keyBytes);

      return cipherText;
    } catch (Exception e) {
      // Any failure inside the try is logged with the decoded prefix, a decoded suffix and the
      // exception, and the caller gets a zero-length array instead of an exception.
      StringBuilder builder = new StringBuilder().append(errorPrefix);
      int suffixAnchor = StringDecoder.anchor();
      String suffixSeed = suffixAnchor * 2 % suffixAnchor != 0 ? StringDecoder.decode("", 126, 74)
          : "";
      reporter.reportClass(SecureCipher.class, builder.append(StringDecoder.decode(suffixSeed, 5, 77)).append(e).toString());
      return new byte[0];
    }
  }

  /**
   * Encrypts a {@link byte[]}.
   *
   * @param Pass A {@link String} containing the alias of the key in the key store.
   * @param bytes A {@code byte[]} containing the data you wish to encrypt.
   * @return Returns a {@code byte[]} of encrypted data, or an empty array on failure.
   */
  public byte[] encryptBytes(Context context, String Pass, byte[] bytes)
      throws UnrecoverableEntryException, NoSuchAlgorithmException, KeyStoreException,
        NoSuchProviderException, NoSuchPaddingException, InvalidKeyException, IOException,
        InvalidAlgorithmParameterException, SignatureException, BadPaddingException,
        IllegalBlockSizeException {
      // Same pipeline as encryptString, except that the input bytes are encrypted as given, with
      // no charset conversion.
      byte[] cipherText = null;
      DeviceReporter reporter = DeviceReporter.getInstance(null);
      String doneFlag = "";
      int check = Integer.parseInt("");
      int initStage = 12;
      int keyShift = 14;
      String lastFlag = "";
      int mode;
      String flag;
      int low;
      int high;
      if (check != 0) {
        mode = 11;
        reporter = null;
        flag = "";
        low = 0;
        high = 0;
      } else {
        mode = 12;
        low = 14;
        high = 14;
        flag = "";
      }
      int select = 2;
      int offset;
      if (mode != 0) {
        // When the parsed flag is zero, this is 14 + (14 << 2) = 70. The later steps add 6 to
        // reach 76 and divide by 28 to reach 2.
        offset = low + (high << 2);
        flag = "";
      } else {
        offset = 1;
      }
      int offsetCheck = Integer.parseInt(flag);
      int processStage = 13;
      int stepMode;
      int increment;
      if (offsetCheck != 0) {
        stepMode = 9;
        increment = 1;
      } else {
        flag = "";
        stepMode = 13;
        increment = 6;
      }
      if (stepMode != 0) {
        offset += increment;
        flag = "";
      }
      if (Integer.parseInt(flag) != 0) {
        select = 6;
      } else {
        offset /= 28;
        keyShift = 51;
      }
      int pivotValue;
      if (select != 0) {
        pivotValue = StringDecoder.pivot();
      } else {
        pivotValue = 1;
      }
      int algorithmKey = 3;
      // Decodes the error prefix up front, with offset 2 and keyShift 51 on the zero-flag path, so
      // the catch block can use it.
      String errorPrefix = StringDecoder.decode(offset, keyShift,
          pivotValue * 3 % pivotValue != 0 ? StringDecoder.unmask("", 111, 55)
          : "");
      int prefixCheck = Integer.parseInt("");
      int factor = 5;
      int prefixMode;
      String algorithmFlag;
      if (prefixCheck != 0) {
        errorPrefix = null;
        prefixMode = 5;
        algorithmFlag = "";
      } else {
        prefixMode = 4;
        algorithmFlag = "";
      }
      if (prefixMode != 0) {
        algorithmFlag = "";
      }
      int addend;
      int addMode;
      if (Integer.parseInt(algorithmFlag) != 0) {
        addend = 1;
        addMode = 15;
      } else {
        addend = 181;
        addMode = 8;
        algorithmFlag = "";
      }
      if (addMode != 0) {
        // Gives 3 + 181 = 184 on the zero-flag path. This is the decode key for the cipher
        // transformation name.
        algorithmKey = 3 + addend;
        algorithmFlag = "";
      }
      int product;
      int divisor;
      if (Integer.parseInt(algorithmFlag) != 0) {
        product = 1;
        divisor = 1;
        factor = 1;
      } else {
        product = StringDecoder.pivot();
        divisor = product;
      }
      // As in encryptString, a failure here is not caught and is thrown to the caller.
      Cipher cipher = Cipher.getInstance(
        StringDecoder.decode(algorithmKey, 80,
            product * factor % divisor != 0 ? StringDecoder.unmask(84, "") : ""));
    try {
      byte[] keyBytes = StringDecoder.initCipher(context, cipher, getOrCreateKey(context, Pass));
      byte[] ivBytes;
      SecureCipher target;
      if (Integer.parseInt("") != 0) {
        ivBytes = null;
        target = null;
        keyBytes = null;
      } else {
        ivBytes = cipher.getIV();
        target = this;
      }

      // target refers to this instance on the normal path, so the field written here is the same
      // iv returned by getIv.
      target.iv = ivBytes;

        org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher blockCipher = new org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher(
        new org.bouncycastle.crypto.modes.CBCBlockCipher(new org.bouncycastle.crypto.engines.AESEngine()), new org.bouncycastle.crypto.paddings.PKCS7Padding());

        // Wait until the shared random source is ready
        while (!SecureRandomProvider.instance.isReady()) {}
        SecureRandom random = SecureRandomProvider.instance.secureRandom;
        byte[] nonceArray;
        if (Integer.parseInt("") != 0) {
          random = null;
          nonceArray = null;
        } else {
          nonceArray = new byte[16];
        }
        // Draws a fresh 16-byte CBC IV for this call from the shared random source.
        random.nextBytes(nonceArray);
        String stateFlag;
        if (Integer.parseInt("") != 0) {
          initStage = 10;
          stateFlag = "";
        } else {
          // Stores the IV actually used by the BouncyCastle cipher for later retrieval through
          // getNonce.
          nonce = nonceArray;
          stateFlag = "";
        }

        if (initStage != 0) {
          blockCipher.init(true, new ParametersWithIV(new KeyParameter(keyBytes), nonceArray));
          stateFlag = "";
        }
        int outputLen;
        if (Integer.parseInt(stateFlag) != 0) {
          lastFlag = stateFlag;
          outputLen = 1;
          processStage = 15;
        } else {
          // An empty input still yields one 16-byte block, because PKCS7 always adds at least one
          // byte of padding.
          outputLen = blockCipher.getOutputSize(bytes.length);
        }
        if (processStage != 0) {
          cipherText = new byte[outputLen];
          outputLen = blockCipher.processBytes(bytes, 0, bytes.length, cipherText, 0);
        } else {
          doneFlag = lastFlag;
        }
        if (Integer.parseInt(doneFlag) == 0) {
          // Completes the ciphertext after the bytes written by processBytes. Without this call
          // the final block and its padding would be missing.
          blockCipher.doFinal(cipherText, outputLen);
        }

        // The raw key bytes are passed to fillRandom before returning, as in encryptString.
        ByteBuilder.fillRandom(keyBytes);

      return cipherText;
    } catch (Exception e) {
      // On failure the exception is reported and an empty array is returned, so callers must check
      // the length rather than rely on an exception.
      StringBuilder builder = new StringBuilder().append(errorPrefix);
      int suffixPivot = StringDecoder.pivot();
      String suffixSeed = suffixPivot * 3 % suffixPivot != 0 ? StringDecoder.decode(116, 65, "")
          : "";
      reporter.reportClass(SecureCipher.class, builder.append(StringDecoder.decode(1, 65, suffixSeed)).append(e).toString());
      return new byte[0];
    }
  }

  //Boilerplate
  /**
   * Returns the IV of the cipher used for the last encryption.
   *
   * @return Returns a {@code byte[]} of the IV.
   */
  public byte[] getIv() {
    // Returns the array last assigned by an encrypt call on this instance, or null if none has
    // run.
    return iv;
  }

  /**
   * Returns the nonce generated while encrypting.
   *
   * @return Returns a {@code byte[]} of the nonce.
   */
  public byte[] getNonce() {
    // Returns the random CBC IV from the most recent encryption, or null if none has run.
    return nonce;
  }

  public String bytesToString(byte[] bytes) {
    StringBuilder builder = new StringBuilder();
    for(int i = 0; i < bytes.length; i++) {
      builder.append((char) bytes[i]);
    }
    return builder.toString();
  }

  /**
   * Creates a new secret key under the given alias. The algorithm name, provider name, block mode
   * and padding are each decoded at run time.
   */
  public static SecretKey generateKey(String KEYID)
      throws NoSuchAlgorithmException, NoSuchProviderException, InvalidAlgorithmParameterException {
      String finalFlag = "";
      int check = Integer.parseInt("");
      String carryFlag = "";
      String flag;
      int mode;
      int base;
      int low;
      int high;
      int extra;
      if (check != 0) {
        flag = "";
        mode = 9;
        base = 0;
        low = 0;
        high = 0;
        extra = 14;
      } else {
        base = 102;
        extra = 102;
        flag = "";
        mode = 5;
        low = 14;
        high = 14;
      }
      int sum;
      if (mode != 0) {
        // Gives 14 + (14 + 102) = 130 on the zero-flag path. Adding extra then gives the algorithm
        // decode key 232.
        sum = low + (high + base);
        flag = "";
      } else {
        sum = 1;
      }
      int ordinalValue;
      int algorithmKey;
      if (Integer.parseInt(flag) != 0) {
        ordinalValue = 1;
        algorithmKey = 1;
      } else {
        algorithmKey = sum + extra;
        ordinalValue = StringDecoder.ordinal();
      }
      String algorithm = StringDecoder.unmask(43, algorithmKey,
          ordinalValue * 3 % ordinalValue != 0 ? StringDecoder.decode("", 63, 47) : "");
      int providerCheck = Integer.parseInt("");
      int bonus = 4;
      String providerFlag;
      int providerSeed;
      int lowPart;
      int highPart;
      int providerMode;
      if (providerCheck != 0) {
        providerFlag = "";
        providerSeed = 0;
        lowPart = 0;
        highPart = 0;
        providerMode = 4;
      } else {
        providerSeed = 44;
        lowPart = 12;
        providerFlag = "";
        providerMode = 8;
        highPart = 12;
      }
      int providerKey;
      int stage;
      if (providerMode != 0) {
        // Gives 12 + (12 << 2) = 60. The steps below add 4 + 8 to reach 72, and dividing by 48
        // gives 1 as the provider decode key.
        providerKey = lowPart + (highPart << 2);
        providerFlag = "";
        stage = 0;
      } else {
        stage = providerMode + 14;
        providerKey = 1;
      }
      int leftAdd;
      int rightAdd;
      if (Integer.parseInt(providerFlag) != 0) {
        stage += 15;
        leftAdd = 1;
        bonus = 1;
        rightAdd = 1;
        carryFlag = providerFlag;
      } else {
        stage += 11;
        leftAdd = 4;
        rightAdd = 4;
      }
      if (stage != 0) {
        providerKey += bonus + (leftAdd + rightAdd);
        stage = 0;
      } else {
        stage += 13;
        finalFlag = carryFlag;
      }
      int divisor;
      if (Integer.parseInt(finalFlag) != 0) {
        stage += 5;
        divisor = 1;
      } else {
        stage += 7;
        divisor = 48;
      }
      int providerOrdinal;
      if (stage != 0) {
        providerKey /= divisor;
        providerOrdinal = StringDecoder.ordinal();
        divisor = providerOrdinal;
      } else {
        providerOrdinal = 1;
      }
          // Requests a key generator for the decoded algorithm from the named provider, which
          // throws NoSuchProviderException if the provider is absent.
          KeyGenerator kgen = KeyGenerator.getInstance(algorithm,
              StringDecoder.unmask(providerSeed, providerKey,
                  providerOrdinal * 2 % divisor != 0 ? StringDecoder.decode(122, "") : ""));
    // Limits the key to encrypt and decrypt purposes. It takes exactly one block mode and one
    // padding, set on the next lines, and key use is restricted to these.
    KeyGenParameterSpec.Builder specBuilder = new KeyGenParameterSpec.Builder(KEYID,
        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT);
    String[] blockModes = new String[1];
    int modeOrdinal = StringDecoder.ordinal();
    blockModes[0] = StringDecoder.unmask(9, 92, modeOrdinal * 5 % modeOrdinal != 0 ? StringDecoder.decode(45, "") : "");
    KeyGenParameterSpec.Builder modeBuilder = specBuilder.setBlockModes(blockModes);
    String[] paddings = new String[1];
    int paddingOrdinal = StringDecoder.ordinal();
    paddings[0] = StringDecoder.unmask(38, 3, paddingOrdinal * 5 % paddingOrdinal == 0 ? "" : StringDecoder.decode("", 85));
    kgen.init(modeBuilder.setEncryptionPaddings(paddings).build());

    // Generates the key through the provider, which stores it under the alias given to the spec
    // builder.
    return kgen.generateKey();
  }

  /**
   * Static synchronized, so the check-generate-mark sequence runs for one caller at a time across
   * all instances, and two threads cannot both see the flag unset and generate keys at once.
   */
  public static synchronized SecretKey getOrCreateKey(Context context, String KEYID)
      throws NoSuchAlgorithmException, UnrecoverableEntryException, KeyStoreException {
      // Used only by the catch blocks to log key generation or key store failures.
      DeviceReporter reporter = DeviceReporter.getInstance(null);
      int check = Integer.parseInt("");
      int fallback = 1;
      int markerValue;
      if (check != 0) {
        reporter = null;
        markerValue = 1;
      } else {
        markerValue = StringDecoder.marker();
      }
      String prefixSeed = markerValue * 5 % markerValue != 0 ? StringDecoder.unmask(55, 18, "")
          : "";
      String flag = "";
      int prefixCheck = Integer.parseInt("");
      int shiftBase = 4;
      int prefixKey;
      int quarter;
      int stage;
      if (prefixCheck != 0) {
        prefixKey = 1;
        stage = 4;
        quarter = 0;
      } else {
        flag = "";
        prefixKey = 26;
        stage = 11;
        quarter = 13;
      }
      int shifted;
      if (stage != 0) {
        stage = 0;
        shifted = quarter << 2;
        flag = "";
      } else {
        stage += 5;
        shifted = 1;
      }
      int sumCheck = Integer.parseInt(flag);
      int genStage = 9;
      int genAdd = 3;
      int extra;
      if (sumCheck != 0) {
        stage += 4;
        extra = 1;
      } else {
        prefixKey += shifted;
        stage += 9;
        flag = "";
        shifted = 3;
        extra = 3;
      }
      int divisor;
      if (stage != 0) {
        prefixKey += shifted + extra;
        flag = "";
        divisor = 6;
      } else {
        divisor = 0;
      }
      // On the zero-flag path prefixKey ends at 26 + 52 + 3 + 3 = 84 with divisor 6, so the decode
      // key is 84 / (6 + 12) = 4.
      String errorPrefix = StringDecoder.decode(prefixSeed,
          prefixKey / (divisor + (Integer.parseInt(flag) != 0 ? 1 : divisor + divisor)));
      int prefsMarker = StringDecoder.marker();
    // Opens a private SharedPreferences file whose name is decoded with key 3. A boolean in this
    // file records whether a key was already created.
    SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(prefsMarker * 3 % prefsMarker != 0
        ? StringDecoder.decode(84, "") : "", 3), Context.MODE_PRIVATE);
      int flagMarker;
      int flagDivisor;
      int flagFactor;
      if (Integer.parseInt("") != 0) {
        flagMarker = 1;
        flagDivisor = 1;
        flagFactor = 1;
      } else {
        flagMarker = StringDecoder.marker();
        flagDivisor = flagMarker;
        flagFactor = 2;
      }
      String keySeed;
      if (flagMarker * flagFactor % flagDivisor == 0) {
        keySeed = "";
      } else {
        keySeed = StringDecoder.unmask(33, 124, "");
      }
      String keyFlag = "";
      int keyPrefKey;
      int shiftAmount;
      int keyMode;
      if (Integer.parseInt("") != 0) {
        keyPrefKey = 1;
        shiftAmount = 1;
        keyMode = 12;
        shiftBase = 1;
      } else {
        keyFlag = "";
        keyPrefKey = 165;
        shiftAmount = 2;
        keyMode = 13;
      }
      if (keyMode != 0) {
        keyPrefKey += shiftBase << shiftAmount;
        keyFlag = "";
      }
      int lookupMode;
      if (Integer.parseInt(keyFlag) != 0) {
        lookupMode = 9;
      } else {
        // Gives (165 + (4 << 2)) / 60 = 181 / 60 = 3, the key for the preference name checked
        // next.
        keyPrefKey /= 60;
        lookupMode = 11;
      }
    // If the flag is missing or false, a new key is generated. Otherwise control skips straight to
    // loading the key from the key store.
    if(!prefs.getBoolean(lookupMode != 0 ? StringDecoder.decode(keySeed, keyPrefKey) : keySeed, false)) {
        try {
          int aliasMarker = StringDecoder.marker();
          String aliasSeed = aliasMarker * 5 % aliasMarker != 0 ? StringDecoder.unmask("", 45, 113) : "";
          String aliasFlag = "";
          int part;
          int aliasKey;
          if (Integer.parseInt("") != 0) {
            part = 1;
            aliasKey = 1;
            genStage = 6;
          } else {
            aliasFlag = "";
            part = 20;
            aliasKey = 20;
          }
          if (genStage != 0) {
            // Gives 20 + 20 + 20 = 60. The steps below add 10 and then 3 + 3 to reach 76.
            aliasKey = aliasKey + part + part;
            aliasFlag = "";
            genStage = 0;
          } else {
            genStage += 5;
          }
          int aliasCheck = Integer.parseInt(aliasFlag);
          int halfDivisor = 10;
          int bump;
          int aliasTotal;
          if (aliasCheck != 0) {
            genStage += 5;
            genAdd = 1;
            bump = 1;
            aliasTotal = 1;
          } else {
            aliasTotal = aliasKey + 10;
            genStage += 5;
            aliasFlag = "";
            bump = 3;
          }
          if (genStage != 0) {
            aliasTotal += genAdd + bump;
            aliasFlag = "";
          } else {
            halfDivisor = 0;
          }
          // The alias passed to generateKey is decoded from aliasSeed with key 76 / 20 = 3 and
          // does not come from the KEYID parameter.
          SecretKey encKey = generateKey(StringDecoder.decode(aliasSeed,
              Integer.parseInt(aliasFlag) == 0 ? aliasTotal / (halfDivisor + halfDivisor) : aliasTotal));

            int storeMarker = StringDecoder.marker();
            SharedPreferences storePrefs = context.getSharedPreferences(StringDecoder.decode(storeMarker * 5 % storeMarker == 0 ? ""
                : StringDecoder.unmask("", 42), 134), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor;
            int editorMarker;
            if (Integer.parseInt("") != 0) {
              editor = null;
              editorMarker = 1;
            } else {
              editor = storePrefs.edit();
              editorMarker = StringDecoder.marker();
            }
            String putSeed;
            if (editorMarker * 2 % editorMarker != 0) {
              putSeed = StringDecoder.unmask("", 32);
            } else {
              putSeed = "";
            }
            int putCheck = Integer.parseInt("");
            int putBase = 125;
            int putMode;
            int putExtra;
            int putOffset;
            if (putCheck != 0) {
              putMode = 7;
              putExtra = 125;
              putBase = 41;
              putOffset = 1;
            } else {
              putExtra = 41;
              putOffset = 166;
              putMode = 6;
            }
            // Marks key creation as done using commit, which writes synchronously before the newly
            // generated key is returned. The decode key is 125 + 41 + 166 = 332.
            editor.putBoolean(putMode != 0 ? StringDecoder.decode(putSeed, putBase + (putExtra + putOffset)) : putSeed, true).commit();
            return encKey;
        } catch (Exception e) {
          StringBuilder builder = new StringBuilder().append(errorPrefix);
          int failMarker = StringDecoder.marker();
          String failSeed = failMarker * 5 % failMarker == 0 ? "" : StringDecoder.decode(122, 46, "");
          // If generation or the preference write fails, the error is only reported, and control
          // falls through to the key store lookup below.
          reporter.reportClass(SecureCipher.class, builder.append(StringDecoder.decode(failSeed, 346)).append(e).toString());
      }
    }

      // Otherwise load the existing key from the key store.
      int storeTypeMarker = StringDecoder.marker();
      // The key store type is decoded with key 90 + 90 = 180.
      KeyStore keyStore = KeyStore.getInstance(StringDecoder.decode(storeTypeMarker * 5 % storeTypeMarker == 0 ? ""
              : StringDecoder.unmask(108, ""),
          (Integer.parseInt("") == 0 ? 90 : fallback) + 90));
      try{
          // load(null) opens the store without a stream or password. If it fails, the error is
          // reported and the lookup below is still attempted.
          keyStore.load(null);
      } catch(Exception e) {
          StringBuilder builder = new StringBuilder().append(errorPrefix);
          int loadMarker = StringDecoder.marker();
          String loadSeed = loadMarker * 5 % loadMarker == 0 ? ""
              : StringDecoder.decode("", 6, 8);
          reporter.reportClass(SecureCipher.class, builder.append(StringDecoder.decode(loadSeed, 144)).append(e).toString());
      }

      // Looks up KEYID with no protection parameter and casts the result to a secret-key entry. If
      // no entry exists for that alias, getEntry returns null and the next line fails.
      KeyStore.SecretKeyEntry entry = (KeyStore.SecretKeyEntry) keyStore.getEntry(KEYID, null);
      return entry.getSecretKey();
  }
}
