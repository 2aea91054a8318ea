/*
 * Wraps the rights management library's asynchronous protection calls for a PDF viewer: acquiring
 * a user policy, encrypting and decrypting byte arrays, copying protected and plain file streams,
 * and showing the policy viewer. Most operations start an asynchronous library call and then block
 * the calling thread on a LatchWaiter until a creation, consent or email callback counts it down.
 * Results travel back through the shared fields userPolicy, email, succeeded and asyncControl, and
 * the user's email is read from and written to the UserSettings. Status updates go through
 * postStatus, which forwards only user-visible messages to the main looper and keeps the last one
 * when no listener is set. The host activity must forward its results to the static
 * onActivityResult so the library screens, opened with request codes 1 to 4, can finish.
 */
package com.zaltero.sdk.rights;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.sdk.R;
import com.microsoft.rightsmanagement.Consent;
import com.microsoft.rightsmanagement.ConsentCallback;
import com.microsoft.rightsmanagement.ConsentCompletionCallback;
import com.microsoft.rightsmanagement.CreationCallback;
import com.microsoft.rightsmanagement.CustomProtectedInputStream;
import com.microsoft.rightsmanagement.CustomProtectedOutputStream;
import com.microsoft.rightsmanagement.IAsyncControl;
import com.microsoft.rightsmanagement.ProtectedFileInputStream;
import com.microsoft.rightsmanagement.ProtectedFileOutputStream;
import com.microsoft.rightsmanagement.UserPolicy;
import com.microsoft.rightsmanagement.exceptions.ProtectionException;
import com.microsoft.rightsmanagement.policies.InternalUserPolicy;
import com.microsoft.rightsmanagement.ui.CompletionCallback;
import com.microsoft.rightsmanagement.ui.ConsentActivity;
import com.microsoft.rightsmanagement.ui.EmailActivity;
import com.microsoft.rightsmanagement.ui.PolicyPickerActivity;
import com.microsoft.rightsmanagement.ui.UserPolicyViewerActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;

public class RightsManager {

  /**
   * Lifecycle stage carried by each StatusMessage; operations here post Starting when an email
   * lookup or decryption begins, Completed on success, Cancelled when a screen or library call is
   * cancelled, and Faulted on exceptions or library failures.
   */
  public enum OperationState {
    NotStarted,
    Starting,
    Running,
    Completed,
    Cancelled,
    Faulted
  }

  /**
   * Tells a listener which way content was transformed: Encrypted comes with the completion of
   * writeProtectedStream, Decrypted with that of decryptFile, and None is the default from the
   * three-argument constructor.
   */
  public enum ProtectionMode {
    Encrypted,
    Decrypted,
    None
  }
  
  /**
   * Receives status messages on the main looper through postStatus, and only those whose
   * notifyUser flag is set.
   */
  public interface StatusListener {
    public void onStatus(StatusMessage message);
  }
  
  
  public static class StatusMessage {

    public String message;
    public OperationState state;
    public boolean notifyUser;
    public ProtectionMode protection;
    
    /**
     * Defaults protection to None; only the completion messages of the file operations supply a
     * mode.
     */
    public StatusMessage(OperationState state, String msg, boolean notifyUser) {
      this(state, msg, notifyUser, ProtectionMode.None);
    }
    
    /**
     * Used by postStatus to decide whether a message is delivered at all; a null status throws
     * here.
     */
    public static boolean isNotifyUser(StatusMessage status) {
      return status.notifyUser;
    }
    
    public ProtectionMode getProtection() {
      return protection;
    }
    
    public OperationState getState() {
      return state;
    }

    public StatusMessage(OperationState state, String msg, boolean notifyUser, ProtectionMode protection) {
      this.message = msg;
      this.state = state;
      this.notifyUser = notifyUser;
      this.protection = protection;
    }

    public String getMessage() {
      return message;
    }
  }
  
  
  // The user settings
  public UserSettings options;
  
  // The user email
  public String email;
  
  // The user policy that represents the rights
  public UserPolicy userPolicy;
  
  // application context.
  public Context context;
  
  // pdfViewCtrl.
  public PDFViewCtrl viewCtrl;
  
  
  /**
   * Created lazily by getKeyManager and reused for every acquisition and user registration in this
   * instance.
   */
  public KeyManager keyManager;
  
  // The UI thread handler. 
  public Handler handler;
  
  // Receives the operation status messages.
  public StatusListener statusListener;
  

  // Holds the last status while no listener is set
  public StatusMessage status;
  
  /**
   * The rights shown in the user policy viewer
   */
  public LinkedHashSet<String> rights = 
      new LinkedHashSet<String>(Arrays.asList(
          "OWNER",
          "VIEW",
          "EDIT",
          "EXTRACT",
          "PRINT"));
  
  // Used to cancel the running protection operation.
  public IAsyncControl asyncControl;
  
  // Okay to hold the result of the operation.
  public boolean succeeded;
  

  /**
   * Stores the collaborators only; the handler and key manager are built on first use, and
   * userPolicy stays null until an acquisition or decryption sets it.
   */
  public RightsManager(Context context, PDFViewCtrl viewCtrl, UserSettings options){       
    this.context = context;
    this.viewCtrl=viewCtrl;
    this.options = options;    
  }
  
  /**
   * Lazily builds the KeyManager from the context and viewer; an exception from its constructor
   * propagates to the caller and leaves the field null, so the next call tries again.
   */
  public KeyManager getKeyManager() throws NoSuchAlgorithmException, InvalidKeySpecException, UnsupportedEncodingException {
    if (this.keyManager == null)
      this.keyManager = new KeyManager(context,viewCtrl);
    
    return this.keyManager;
  }
  
  /**
   * Lazily creates a handler on the main looper. Runnables given to post run through the message's
   * own callback, so handleMessage only matters for messages sent with a Runnable as obj; a
   * message with no obj is ignored, and any other obj type fails the cast.
   */
  public Handler getHandler() {
    if (handler == null) {
      handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
          super.handleMessage(msg);
          // run the callback.
          Runnable r = (Runnable) msg.obj;
          if (r != null)
            r.run();
        }
      };
    }
    
    return handler;
  }
  
  
  public UserPolicy getUserPolicy() {
    return userPolicy;
  }
    
  /**
   * Show the user's rights from here.
   */
  public void showUserRights()
  {
    // create a new completion callback so that the policy
    // is acquired again when the viewer returns result 1.
    
    CompletionCallback<Integer> completion = new CompletionCallback<Integer>() {

      public void onSuccess(Integer result) {
        
        // Result 1 from the policy viewer starts a fresh email lookup with showum set and no
        // follow-up action; other results and cancellation do nothing.
        if(result==1){
          acquireThenRun(true, null);
        }
        
      }
      public void onCancel() {
        
      }
    };
    
    try{
      // don't show the rights unless we have one!
      if (userPolicy == null)
        return;
  
      // Without an attached activity the viewer cannot open, so the method returns silently, as it
      // does when no policy is held.
      Activity hostActivity = viewCtrl.getAttachedActivity();
      if (hostActivity == null)
        return;
      
      // Replaces the default right names with the policy's own rights; the cast assumes the held
      // policy is an InternalUserPolicy, and a failing cast lands in the catch below as a Faulted
      // status.
      rights.clear();
      rights.addAll(((InternalUserPolicy) userPolicy).getUserRights());
  
      // Request code 3 must match the viewer branch in onActivityResult; the flag passed is 1 when
      // the policy was issued to its owner and 0 otherwise.
      UserPolicyViewerActivity.show(3, 
                                    hostActivity, 
                                    userPolicy, 
                                    rights, userPolicy.isIssuedToOwner()?1:0,
                                    completion);
    }
    catch(Exception ex){
      ex.printStackTrace();
      this.postStatus(new StatusMessage(OperationState.Faulted, ex.getMessage(), true));
    }
  }
  
  /**
   * Static so a host activity can forward results without holding an instance; each code hands the
   * result to the library screen opened with that code, and any other code is ignored.
   */
  public static void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Request codes: 1 email, 2 policy picker, 3 policy viewer, 4 consent
    switch (requestCode)
    {
      case 1:{
        EmailActivity.onActivityResult(resultCode, data); break;
      }
      case 2: {
        PolicyPickerActivity.onActivityResult(resultCode, data); break;
      }
      case 3:{
        UserPolicyViewerActivity.onActivityResult(resultCode, data); break;
      }
      case 4: {
        ConsentActivity.onActivityResult(resultCode, data); break;
      }
    }
  }
  
  public void onEmailReceived(String email){
  }
  
  public void setStatusListener(StatusListener statusListener){
    this.statusListener = statusListener;
  }
  
  /**
   * Cancels only the control stored by the most recent encryptBytes, decryptBytes,
   * acquireUserPolicy or writeProtectedStream call; before any of these it does nothing.
   */
  public void cancel(){
    if (asyncControl != null)
      asyncControl.cancel();
  }
  
  
  /**
   * Encrypts a byte array under the given policy and blocks until done: the library creates a
   * protected stream over an in-memory buffer asynchronously, the callback writes and closes it,
   * and this thread waits on the latch. Returns the protected bytes, or null when the policy is
   * null, creation is cancelled or fails, or writing throws.
   */
  public byte[] encryptBytes(UserPolicy policy, final byte[] bytes){     
    if(policy ==null)
      return null;
    
    // reset has to run before any callback can count down, since the latch starts null.
    final LatchWaiter waiter = new LatchWaiter();
    waiter.reset();
    
    // create some holders
    ByteArrayOutputStream ms = new ByteArrayOutputStream();
    // succeeded is an instance field also used by decryptBytes, so its value only belongs to this
    // call while one such call runs at a time on this instance.
    succeeded = false;
    
    try{
      asyncControl = CustomProtectedOutputStream.create(ms, policy, new CreationCallback<CustomProtectedOutputStream>() {
        
        // Closing the protected stream completes the write into ms; succeeded is set only after
        // close returns, so a write or close exception leaves the result null. The latch is
        // released in every branch, including a null result.
        public void onSuccess(CustomProtectedOutputStream result) {
          try {
            if (result != null) {
              result.write(bytes);
              result.flush();
              result.close();
              succeeded = true;
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          waiter.countDown();
          
        }

        public Context getContext() {
          return context;
        }
        
        // Cancellation and failure leave succeeded false, so the waiting caller returns null once
        // the status is posted.
        public void onCancel() {
          postStatus(new StatusMessage(OperationState.Cancelled, context.getString(R.string.custom_protected_creation_was_cancelled), true));
          waiter.countDown();
        }
        
        public void onFailure(ProtectionException ex) {
          ex.printStackTrace();
          postStatus(new StatusMessage(OperationState.Faulted, ex.getMessage(), true));
          waiter.countDown();
        }
      });
      
      // now wait!
      waiter.await();
      // Reached only after a callback counted the latch down, so ms holds the full protected
      // output when succeeded is true.
      if (succeeded){
        try{
          ms.flush();
          return ms.toByteArray();
        }
        finally{
          ms.close();
        }
      }
      return null;
    }
    catch(Exception ex){
      // Counting down an already released latch has no effect, so this is harmless whether the
      // exception came before or after a callback fired.
      waiter.countDown();
      ex.printStackTrace();
      this.postStatus(new StatusMessage(OperationState.Faulted, ex.getMessage(), true));
      return null;
    }   
  }
  
  
  /**
   * Messages with notifyUser false are dropped entirely. A user-visible message is posted to the
   * main looper; there, with a listener set, it is delivered and any stored status cleared,
   * otherwise it replaces the stored status. Example: a Faulted message posted before
   * setStatusListener is kept in status, and a second one overwrites it.
   */
  public void postStatus(StatusMessage status){
    
    if (StatusMessage.isNotifyUser(status)) {
      getHandler().post(new Runnable() {
        public void run() {
          if (statusListener != null){
            RightsManager.this.status = null;
            statusListener.onStatus(status);
          }
          else
            RightsManager.this.status = status;
        }
      });
    }
  }
    
  /**
   * Resolves the user's email, then hands it on with the given runnable.
   */
  public void acquireThenRun(boolean showum, final Runnable onpolicyAcquired) {
    // Delegates straight to ensureEmailThen; the runnable may be null, as it is when called from
    // showUserRights.
    ensureEmailThen(showum,onpolicyAcquired);
  }
  
  
  /**
   * Blocks until a user policy for the protected data has been acquired or the attempt ends. The
   * email comes from the settings or, if empty, from the email screen; the library then acquires
   * the policy, possibly asking for consent on the consent screen, and the creation callback
   * stores the policy and its issued-to address.
   */
  public void acquireUserPolicy(final byte [] data)
  {
    final LatchWaiter waiter = new LatchWaiter();
    waiter.reset();
    
    // Setting up the EmailActivity callback interface
    CompletionCallback<String> completion = new CompletionCallback<String>() {
      
      // Releases the caller when the email screen is dismissed; the status stays silent because
      // notifyUser is false.
      public void onCancel() {
        waiter.countDown();
        postStatus(new StatusMessage(OperationState.Cancelled, context.getString(R.string.email_activity_cancelled), false));
      }
      
      public void onSuccess(final String address) {
        
        postStatus(new StatusMessage(OperationState.Completed, context.getString(R.string.email_id_was_recieved), false)); 
        
        try{
          // we need to use the callback to handle the consent options!
          ConsentCallback consentCallback = new ConsentCallback() {
            // Invoked by the library when consent is needed; the consent screen opens with request
            // code 4 so onActivityResult can route its result.
            public void consents(Collection<Consent> consentList,final ConsentCompletionCallback completion) {

            final CompletionCallback<Collection<Consent>> resultCallback = new CompletionCallback<Collection<Consent>>() {
                @Override
                public void onSuccess(Collection<Consent> result) {
                  try{
                    // Submitting the consents lets the acquisition continue, so the latch is left
                    // to the creation callback; only a submission failure releases it here.
                    completion.submitConsentsWithConsentResults(result);
                  }
                  catch(ProtectionException ex){
                    waiter.countDown();
                    postStatus(new StatusMessage(OperationState.Faulted, ex.getMessage(), true));
                  }
                }
                
                @Override
                public void onCancel() {
                  waiter.countDown();
                  postStatus(new StatusMessage(OperationState.Cancelled, context.getString(R.string.consent_activity_was_cancelled), false));
                }
              };
                             
              ConsentActivity.show(4,
                  viewCtrl.getAttachedActivity(),
                  consentList, 
                  resultCallback);
            }
          };
  
          CreationCallback<UserPolicy> userPolicyCreationCallback = new CreationCallback<UserPolicy>() {
            
            public void onSuccess(UserPolicy result) {
            
              // The policy's issued-to address replaces the stored email and is registered in the
              // key manager against the address that was typed or stored; a registration failure
              // is printed but does not stop the policy from being kept.
              email = result.getIssuedTo();
              
              try{
                getKeyManager().registerUser(address, email);
              }
              catch(Exception ex){
                ex.printStackTrace();
              }
              
              options.setEmail(email);
              userPolicy = result;
              // Counted down last, so the waiting caller sees userPolicy and email already set.
              waiter.countDown();
            }
                        
            public Context getContext() {
              return context;
            }
            
            // Every ending of the acquisition releases the latch, so on cancel or failure the
            // caller resumes with userPolicy unchanged.
            public void onCancel() {
              waiter.countDown();
              postStatus(new StatusMessage(OperationState.Cancelled, context.getString(R.string.acquire_userPolicy_cancelled), true));
            }
            
            public void onFailure(ProtectionException ex) {
              waiter.countDown();
              ex.printStackTrace();
              postStatus(new StatusMessage(OperationState.Faulted, ex.getMessage(), true));
            }
          };
        
          // Acquire the user policy of the protected data
          asyncControl = UserPolicy.acquire(data, address, getKeyManager(), consentCallback, 0, userPolicyCreationCallback);
        } catch (Exception ex) {
          ex.printStackTrace();
          waiter.countDown();
          postStatus(new StatusMessage(OperationState.Faulted, ex.getMessage(), true));
        }
      }
    };
    
    // With a stored email the completion runs synchronously on this thread, starting the
    // acquisition before the wait; without one the email screen supplies the address later through
    // the same completion.
    email = options.getEmail();
    if (TextUtils2.isEmpty(email)){
      postStatus(new StatusMessage(OperationState.Starting, context.getString(R.string.getting_user_email_id), false));
      
      try {
        EmailActivity.show(1, 
                           viewCtrl.getAttachedActivity(), 
                           completion, 
                           options.getEmail());
        waiter.await();
      }
      catch (Exception ex){
        ex.printStackTrace();
        postStatus(new StatusMessage(OperationState.Faulted, ex.getMessage(), true));
      }     
    }
    else{
      completion.onSuccess(email);
      waiter.await();
    }
  }
   
  
  /**
   * Mirrors encryptBytes: the library builds a decrypting stream over the protected bytes, the
   * callback drains it into ms, and this thread waits on the latch. A null policy returns null; a
   * null array throws at bytes.length and is reported as Faulted.
   */
  public byte[] decryptBytes(UserPolicy policy, final byte[]bytes){
    if(policy==null)
      return null;
    
    final LatchWaiter waiter = new LatchWaiter();
    waiter.reset();
    
    // reset the result.
    succeeded = false;
    
    try{
      final ByteArrayOutputStream ms = new ByteArrayOutputStream();
      asyncControl = CustomProtectedInputStream.create(policy, 
        new ByteArrayInputStream(bytes),bytes.length, new CreationCallback<CustomProtectedInputStream>(){

        public void onSuccess(CustomProtectedInputStream result) {
          if(result!=null){
            try{
              byte[] buffer = new byte[8192];
              int bytesReceived;

              // Reads up to 8192 bytes per call until read returns -1; for example, full reads of
              // a 20000-byte plaintext are 8192, 8192 and 3616 bytes.
              while( -1 != (bytesReceived = result.read(buffer)))
              {
                ms.write(buffer, 0, bytesReceived);
              }

              // we are okay
              succeeded = true;
            }
            catch(Exception ex){
              ex.printStackTrace();
            }
            finally{
              try {
                // The stream is closed whether or not reading failed; a read error leaves
                // succeeded false.
                result.close();
              } catch (IOException e) {
                e.printStackTrace();
              }
            }            
          }          
          // Released even when result is null, in which case succeeded stays false and null is
          // returned.
          waiter.countDown();
        }

        public Context getContext() {
          return context;
        }

        public void onCancel() {
          postStatus(new StatusMessage(OperationState.Cancelled, context.getString(R.string.custom_protected_creation_was_cancelled), true));
          waiter.countDown();
        }

        public void onFailure(ProtectionException ex) {
          ex.printStackTrace();
          postStatus(new StatusMessage(OperationState.Faulted, ex.getMessage(), true));
          waiter.countDown();
        }
      });
      
      // now wait!
      waiter.await();
      if (succeeded){
        try{
          ms.flush();
          return ms.toByteArray();
        }
        finally{
          ms.close();
        }
      }
      return null;
    }
    catch(Exception ex){
      waiter.countDown();
      ex.printStackTrace();
      this.postStatus(new StatusMessage(OperationState.Faulted, ex.getMessage(), true));
      return null;
    }   
  }
  
  
  /**
   * Decrypts a protected file into output and blocks until the library callback finishes. The
   * email is resolved as in acquireUserPolicy; the protected stream's policy then becomes
   * userPolicy and its issued-to address the stored email before the content is copied. callback
   * is told only of success, with a value built from the policy; other outcomes are reported just
   * through postStatus.
   */
  public void decryptFile(final FileInputStream input, final FileOutputStream output,final String userEmail, ProgressCallback<Integer,Void,Void> callback){
    onEmailReceived(userEmail);
    final LatchWaiter waiter = new LatchWaiter();
    waiter.reset();
    
    // Setting up the EmailActivity callback interface
    CompletionCallback<String> completion = new CompletionCallback<String>() {
      
      public void onCancel() {
        postStatus(new StatusMessage(OperationState.Cancelled, context.getString(R.string.email_activity_cancelled), false));
        waiter.countDown();
      }
      
      public void onSuccess(final String address) {
        
        postStatus(new StatusMessage(OperationState.Completed, context.getString(R.string.email_id_was_recieved), false)); 
        
        try{
          // we need to use the callback to handle the consent options!
          ConsentCallback consentCallback = new ConsentCallback() {
            public void consents(Collection<Consent> consentList,final ConsentCompletionCallback completion) {

            final CompletionCallback<Collection<Consent>> resultCallback = new CompletionCallback<Collection<Consent>>() {
                @Override
                public void onSuccess(Collection<Consent> result) {
                  try{
                    completion.submitConsentsWithConsentResults(result);
                  }
                  catch(ProtectionException ex){
                    waiter.countDown();
                    postStatus(new StatusMessage(OperationState.Faulted, ex.getMessage(), true));
                  }
                }
                
                @Override
                public void onCancel() {
                  waiter.countDown();
                  postStatus(new StatusMessage(OperationState.Cancelled, context.getString(R.string.consent_activity_was_cancelled), false));
                }
              };
                             
              ConsentActivity.show(4,
                  viewCtrl.getAttachedActivity(),
                  consentList, 
                  resultCallback);
            }
          };
        
          CreationCallback<ProtectedFileInputStream> protectedFileInputStreamCreationCallback = new CreationCallback<ProtectedFileInputStream>() {
          @Override
          public void onSuccess(ProtectedFileInputStream result) {
            try{
              onEmailReceived(userEmail);
              // The policy comes from the opened stream, so a decryption also replaces the held
              // userPolicy; if it is null, the email and key manager are left alone but the
              // content is still copied.
              userPolicy = result.getUserPolicy();
              if(userPolicy!=null){
                email = userPolicy.getIssuedTo();
                
                try{
                  getKeyManager().registerUser(address, email);
                }
                catch(Exception ex){
                  ex.printStackTrace();
                }
                
                options.setEmail(email);
              }
  
              // Copies in 16384-byte chunks; output is closed here, so the caller must not write
              // to it after a successful call.
              byte[] buffer = new byte[16384];
              int count;
              while ((count = result.read(buffer, 0, buffer.length)) != -1) {
                output.write(buffer, 0, count);
              }
  
              // Flush & close the output stream
              output.flush();
              output.close();
              result.close();
              
              postStatus(new StatusMessage(OperationState.Completed, 
                  context.getString(R.string.content_was_consumed), true, ProtectionMode.Decrypted));
            
              if(callback!=null)
                callback.onFinished(true, TextUtils2.fromUserPolicy(userPolicy), null, null);
            }
            catch(Exception ex){
              ex.printStackTrace();
              postStatus(new StatusMessage(OperationState.Faulted, ex.getMessage(), true));
            }
            
            // Released after success or a copy error alike, so the caller resumes once output is
            // closed or the failure is posted.
            waiter.countDown();
          }
  
            @Override
            public Context getContext() {
              return context;
            }
  
            @Override
            public void onCancel() {
              postStatus(new StatusMessage(OperationState.Cancelled, context.getString(R.string.protected_fileInputStream_creation_was_cancelled), true));
              waiter.countDown();
            }
  
            @Override
            public void onFailure(ProtectionException ex) {
              postStatus(new StatusMessage(OperationState.Faulted, ex.getMessage(), true));
              waiter.countDown();
            }
          };
  
  
          postStatus(new StatusMessage(OperationState.Starting, context.getString(R.string.rv_sign_waiting), true));
  
          // Opens the protected file with the resolved address and the key manager; consent
          // prompts go through consentCallback and the outcome through the creation callback.
          ProtectedFileInputStream.create(input, address, getKeyManager(), consentCallback, 0,protectedFileInputStreamCreationCallback);
        } catch (Exception ex) {
          ex.printStackTrace();
          postStatus(new StatusMessage(OperationState.Faulted, ex.getMessage(), true));
          waiter.countDown();         
        }
      }
    };
    
    // Same branch as in acquireUserPolicy: a stored email starts decryption synchronously,
    // otherwise the email screen is shown first and the latch waits for its outcome.
    email = this.options.getEmail();
    if(TextUtils2.isEmpty(email)){
      postStatus(new StatusMessage(OperationState.Starting, context.getString(R.string.getting_user_email_id), false));
      
      try {
        EmailActivity.show(1,
          viewCtrl.getAttachedActivity(), 
          completion, 
          options.getEmail());
      
        waiter.await();
      }
      catch (Exception ex){
        ex.printStackTrace();
        postStatus(new StatusMessage(OperationState.Faulted, ex.getMessage(), true));
      }     
    }
    else{
      completion.onSuccess(email);
      waiter.await();
    }
  }
  
  
  /**
   * Encrypts input into output under the held policy. With no policy yet, the write is wrapped in
   * a runnable and handed through ensureEmailThen to onEmailResolved along with the resolved
   * address; with a policy it runs at once on this thread and blocks until done.
   */
  public void encryptFile(final FileInputStream input, final FileOutputStream output, final ProgressCallback<Void,Void,Void> callback){
    
    // Without a policy, resolve the user's email first and write afterwards.
    if(userPolicy==null){
      
      ensureEmailThen(false,new Runnable() {
        public void run() {
          writeProtectedStream(input, output, callback);
        }
      });
    }
    else{
      writeProtectedStream(input, output, callback);
    }
  }  
  
  /**
   * Wraps output in a protected file stream for userPolicy, tagged with the .pdf extension, copies
   * input into it and waits on the latch. callback learns the outcome on every path: true after a
   * complete copy, false on cancellation, library failure, copy error or an exception from create.
   */
  private void writeProtectedStream(InputStream input, OutputStream output, final ProgressCallback<Void,Void,Void> callback){

    final LatchWaiter waiter = new LatchWaiter();
    waiter.reset();
    
    CreationCallback<ProtectedFileOutputStream> protectedFileOutputStreamCreation = new CreationCallback<ProtectedFileOutputStream>() {

      public Context getContext() {
        return context;
      }

      public void onCancel() {
        postStatus(new StatusMessage(OperationState.Cancelled, context.getString(R.string.protected_fileoutputStream_creation_was_cancelled), true));
        waiter.countDown();
        if(callback!=null)
          callback.onFinished(false, null, null, null);
      }

      // Input is closed before the protected stream is flushed, so the plain source is released
      // even if flushing or closing then fails; such a failure reaches callback as false.
      public void onSuccess(ProtectedFileOutputStream result) {
        // Write to the ProtectedOutputStream
        byte[] buffer = new byte[16384];
        int count;

        try {
          // Copy the plain input into the ProtectedOutputStream

          while ((count = input.read(buffer, 0, buffer.length)) != -1) {
            result.write(buffer, 0, count);
          }

          // Close the input so we are done with the unencrypted content
          input.close();

          // Flush & close the output stream
          result.flush();
          result.close();

          postStatus(new StatusMessage(OperationState.Completed,
              context.getString(R.string.content_protected), true, ProtectionMode.Encrypted));

          
          if(callback!=null)
            callback.onFinished(true, null, null, null);
          
        } catch (Exception ex) {
          ex.printStackTrace();
          if(callback!=null)
            callback.onFinished(false, null, null, null);
        }

        // Counted down after callback has run in both the success and the error branch, so the
        // blocked caller resumes only once callback returns; onCancel and onFailure release it
        // before calling callback.
        waiter.countDown();
      }

      public void onFailure(ProtectionException ex) {
        postStatus(new StatusMessage(OperationState.Faulted, ex.getMessage(), true));
        waiter.countDown();
        if(callback!=null)
          callback.onFinished(false, null, null, null);
      }
    };

    try {
      // The returned control is kept for cancel(); await is reached only if create returns, so an
      // exception here needs no countdown.
      this.asyncControl = ProtectedFileOutputStream.create(output, userPolicy,".pdf", protectedFileOutputStreamCreation);
      // So wait until the callback closes the latch.
      waiter.await();
    } catch (Exception ex) {
      // Show a message to the user indicating
      // that the output file may not have been protected.
      postStatus(new StatusMessage(OperationState.Faulted, ex.getMessage(), true));
      if(callback!=null)
        callback.onFinished(false, null, null, null);
    }
  }
  
  /**
   * Resolves the user's email without blocking: a stored email goes at once to onEmailResolved,
   * otherwise the email screen opens with request code 1 and its completion forwards the typed
   * address. Dismissing the screen posts a silent Cancelled status and forwards nothing.
   */
  private void ensureEmailThen(final boolean showum, final Runnable onpolicyAcquired ){
    
    // Captures the policy held at call time, so the value passed on stays the same even if
    // userPolicy is reassigned before the email screen returns.
    final UserPolicy policy = userPolicy;
    
    // Setting up the EmailActivity callback interface
    CompletionCallback<String> completion = new CompletionCallback<String>() {
      
      public void onCancel() {
        postStatus(new StatusMessage(OperationState.Cancelled, context.getString(R.string.email_activity_cancelled), false));
      }
      
      public void onSuccess(final String address) {
        
        postStatus(new StatusMessage(OperationState.Completed, context.getString(R.string.email_id_was_recieved), false));
        
        onEmailResolved(address, policy, showum,onpolicyAcquired);
      }
    };
    
    email = options.getEmail();
    if (TextUtils2.isEmpty(email)){
      postStatus(new StatusMessage(OperationState.Starting, context.getString(R.string.getting_user_email_id), false));
      
      try {
        EmailActivity.show(1, 
                           viewCtrl.getAttachedActivity(), 
                           completion, 
                           options.getEmail());
      }
      catch (Exception ex){
        ex.printStackTrace();
        postStatus(new StatusMessage(OperationState.Faulted, ex.getMessage(), true));
      }     
    }
    else{
      onEmailResolved(email, policy,showum, onpolicyAcquired);
    }
  }
  
  private void onEmailResolved(String address, UserPolicy userPolicy, boolean showum, Runnable onpolicyAcquired){
    
  }  
}
