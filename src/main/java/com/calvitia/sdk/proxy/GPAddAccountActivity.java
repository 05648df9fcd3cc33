/*
 * Runs an add-account flow for the account type "com.google" for one virtual user and reports the
 * chosen account back to the activity that started it. onCreate calls addGoogleAccount, which
 * builds the request from the starting intent and hands it to VirtualAccountManagerService with
 * this activity as the callback. run receives that result. When it holds an intent, run saves the
 * accounts already present and launches the intent for result with REQUEST_CODE. onActivityResult
 * then returns the account the child named, or else the first account missing from that earlier
 * list. existingAccounts is the only state passed between run and onActivityResult, so run must
 * fill it before the fallback in onActivityResult uses it.
 */
package com.calvitia.sdk.proxy;

import android.accounts.Account;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.calvitia.sdk.R;
import com.calvitia.sdk.internal.CipherState;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.android.app.Ref_Activity;
import com.calvitia.sdk.server.virtualservice.accounts.VirtualAccountManagerService;
import com.calvitia.sdk.server.virtualservice.am.VirtualActivityManagerService;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class GPAddAccountActivity extends android.app.Activity implements AccountManagerCallback<Bundle> {

    /**
     * Intent extra key that addGoogleAccount reads for the virtual user id; when the extra is
     * absent, user 0 is used.
     */
    public static final String USER_ID_EXTRA = "_calvitia_user_id_";
    /**
     * Request code used when run launches the authenticator intent; onActivityResult cancels on
     * any other code.
     */
    public static final int REQUEST_CODE = 2;

    /**
     * Counters shared by all instances and changed as methods run; onCreate, onActivityResult and
     * run branch or throw on their parity.
     */
    private static int stateA;

    private static int stateB = 1;

    /**
     * decrypt folds the low 32 bits of longKey, together with intKey and xorKey, into every output
     * char, so changing any of the three changes every decoded string.
     */
    public static long longKey = 3571100057581721328L;

    public static int intKey;

    public static char xorKey;

    private final String googleAccountType = "com.google";

    /**
     * Accounts of the requested type as they were just before the authenticator intent launched;
     * it stays null if run never took the intent branch.
     */
    private Parcelable[] existingAccounts = null;

    private int userId = 0;

    /**
     * Always reports RESULT_OK, even when authAccount is null, which happens on the type-only path
     * in onActivityResult.
     */
    private void returnResult(String authAccount, String accountType) {
        Bundle bundle = new Bundle();
        bundle.putString("authAccount", authAccount);
        bundle.putString("accountType", accountType);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();

        stateB = (stateA + 61) % 128;
    }


    protected void addGoogleAccount(String accountType) {

        // A supplied addAccountOptions bundle is passed on unchanged; without one, a new bundle is
        // built from only callerUid, callerPid and androidPackageName, each copied if present in
        // the extras.
        Bundle options = getIntent().getBundleExtra("addAccountOptions");
        if (options == null) {
            options = new Bundle();
            Bundle extras = getIntent().getExtras();
            if (!(extras == null)) {
                if (extras.containsKey("callerUid")) {
                    options.putInt("callerUid", extras.getInt("callerUid"));
                }
                if (extras.containsKey("callerPid")) {
                    options.putInt("callerPid", extras.getInt("callerPid"));
                }
                if (extras.containsKey("androidPackageName")) {
                    stateB = (stateA + 39) % 128;
                    options.putString("androidPackageName", extras.getString("androidPackageName"));
                    stateB = (stateA + 69) % 128;
                }
            }
        }
        String[] features = getIntent().getStringArrayExtra("addAccountRequiredFeatures");
        String providedAuthTokenType = getIntent().getStringExtra("authTokenType");
        // Kept for the life of the activity; a missing extra gives user 0.
        userId = getIntent().getIntExtra(USER_ID_EXTRA, 0);
        // This activity is passed as the AccountManagerCallback, so the outcome arrives in run
        // rather than here.
        VirtualAccountManagerService.getDefault().addAccount(
                accountType,
                providedAuthTokenType,
                features,
                options,
                null,
                this,
                null
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The counter's parity picks the enter-transition override: odd passes 0, even passes 1.
        stateB = (stateA + 3) % 128;
        if (!(stateB % 2 == 0)) {
            overridePendingTransition(0, 0);
        } else {
            overridePendingTransition(1, 0);
        }
        getWindow().getDecorView();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_add_account);
        addGoogleAccount(googleAccountType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String accountType;
        // A cancelled child cancels this flow whatever the request code.
        if (resultCode == RESULT_CANCELED) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        if (resultCode == RESULT_OK) {

            stateA = (stateB + 43) % 128;
            // Any other request code, or a result code other than OK or CANCELED, falls through to
            // RESULT_CANCELED at the end.
            if (requestCode == REQUEST_CODE) {
                String accountName = null;
                accountType = null;
                if (data != null) {
                    accountName = data.getStringExtra("authAccount");
                    accountType = data.getStringExtra("accountType");
                }
                if (accountName != null) {
                    stateA = (stateB + 3) % 128;
                    if (stateA % 2 != 0) {
                        throw new NullPointerException();
                    }
                }
                // If the child did not return both a name and a type, this lists the accounts of
                // accountType now and takes the first one whose Account, compared by name and type
                // through the HashSet, was not in run's snapshot. accountType may still be null at
                // this point.
                if ((accountName == null) || (accountType == null)) {
                    VirtualAccountManagerService service = VirtualAccountManagerService.getDefault();
                    // The second getAccounts argument comes from decrypt, with its char and offset
                    // taken from platform calls.
                    char decryptChar = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    int decryptOffset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1;
                    Object[] decrypted = new Object[1];
                    decrypt("", decryptChar, decryptOffset, "", "", decrypted);
                    Account[] accounts = service.getAccounts(accountType, ((String) decrypted[0]).intern());
                    Set<Account> existingAccountsSet = new HashSet<>();
                    for (Parcelable existingAccount : this.existingAccounts) {
                        existingAccountsSet.add((Account) existingAccount);
                    }
                    for (Account account : accounts) {
                        if (!existingAccountsSet.contains(account)) {
                            accountName = account.name;
                            accountType = account.type;
                            break;
                        }
                    }
                }

                // A found name wins, and returnResult carries whatever type came with it.
                if (accountName != null) {
                    returnResult(accountName, accountType);
                    return;
                }
                stateB = (stateA + 15) % 128;
                if (stateB % 2 == 0) {
                    throw new ArithmeticException("/ by zero");
                }
                // Reached only when no name was found; a known type is still returned as success,
                // with a null authAccount.
                if (accountType != null) {
                    returnResult(accountName, accountType);
                    return;
                }
            }
        }

        setResult(RESULT_CANCELED);
        finish();
    }


    @Override
    public void run(AccountManagerFuture<Bundle> future) {

        int counter = stateB + 21;
        stateA = counter % 128;
        try {
            // getResult may throw the checked exceptions handled below; OperationCanceledException
            // becomes RESULT_CANCELED.
            Bundle result = future.getResult();
            Intent intent = (Intent) result.getParcelable("intent");
            String accountType = result.getString("accountType");
            if (counter % 2 != 0) {
                throw new ArithmeticException("/ by zero");
            }
            // An intent in the result means the authenticator needs UI. Without one, the method
            // falls through to the error bundle even though nothing was thrown.
            if (intent != null) {
                stateA = (stateB + 75) % 128;
                VirtualAccountManagerService service = VirtualAccountManagerService.getDefault();
                char decryptChar = (char) ExpandableListView.getPackedPositionType(0L);
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                int decryptOffset = packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1;
                Object[] decrypted = new Object[1];
                decrypt("", decryptChar, decryptOffset, "", "", decrypted);
                // Snapshot taken before the UI runs, so onActivityResult can spot the newly added
                // account.
                this.existingAccounts = service.getAccounts(accountType, ((String) decrypted[0]).intern());

                // Clears FLAG_ACTIVITY_NEW_TASK because, on Android, an activity started in a new
                // task does not deliver its result back to the caller.
                intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_NEW_TASK);
                // Started through the virtual activity manager with this activity's token read by
                // reflection, so the result returns to onActivityResult tagged REQUEST_CODE.
                VirtualActivityManagerService.getDefault().startActivityForResult(intent, REQUEST_CODE, Ref_Activity.mToken.get(this));
                return;
            }
        } catch (OperationCanceledException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        } catch (IOException | AuthenticatorException e) {
            // IO and authenticator failures are logged and then reported the same way as a result
            // with no intent.
            AppLogger.w(e);

            stateB = (stateA + 11) % 128;
        }
        // Failure is sent as RESULT_OK with an errorMessage extra, not as a cancel, so callers
        // must check for that key.
        Bundle bundle = new Bundle();
        bundle.putString("errorMessage", "failed communicating with server");
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }

    @Override
    public void finish() {
        stateB = (stateA + 27) % 128;
        // Every finish, including those from returnResult and the error paths, ends with the exit
        // animation turned off.
        super.finish();
        overridePendingTransition(0, 0);

        stateB = (stateA + 25) % 128;
    }


    /**
     * Decodes an obfuscated string and stores it in {@code out[0]}.
     */
    private static void decrypt(
            String seed,
            char xorChar,
            int offset,
            String key,
            String data,
            Object[] out) {
        char[] keyChars = key == null ? null : key.toCharArray();
        char[] dataChars = data == null ? null : data.toCharArray();
        char[] seedChars = seed == null ? null : seed.toCharArray();
        String decrypted;
        // The loop runs on the shared statics CipherState.index and CipherState.value, so it holds
        // CipherState.lock throughout; any other code that touches those fields needs the same
        // lock.
        synchronized (CipherState.lock) {
            char[] keyState = keyChars.clone();
            char[] seedState = seedChars.clone();
            // xorChar alters only the first key char and offset only the third seed char. Because
            // slots are indexed mod 4, key and seed each need at least four chars.
            keyState[0] = (char) ((int) xorChar ^ (int) keyState[0]);
            seedState[2] += (char) offset;
            char[] decryptedChars = new char[dataChars.length];
            for (CipherState.index = 0;
                 CipherState.index < decryptedChars.length;
                 CipherState.index++) {
                // Step i mixes key slot i%4 with seed slot (i+2)%4. The remainder mod 65535
                // becomes the new key char in slot (i+3)%4 and the quotient becomes the new seed
                // char there. That key char masks data char i. For example, at i = 5 it reads
                // slots 1 and 3 and writes slot 0.
                int nextIndex = (CipherState.index + 2) % 4;
                int lastIndex = (CipherState.index + 3) % 4;
                int currentIndex = CipherState.index % 4;
                CipherState.value = (char) (((int) keyState[currentIndex] * 32718
                        + (int) seedState[nextIndex]) % 65535);
                seedState[lastIndex] = (char) (((int) keyState[lastIndex] * 32718
                        + (int) seedState[nextIndex]) / 65535);
                keyState[lastIndex] = CipherState.value;
                decryptedChars[CipherState.index] = (char) (((int) dataChars[CipherState.index] ^
                        (int) keyState[lastIndex]) ^
                        (int) longKey ^
                        (int) intKey ^
                        (int) xorKey);
            }
            decrypted = new String(decryptedChars);
        }
        out[0] = decrypted;
    }

}
