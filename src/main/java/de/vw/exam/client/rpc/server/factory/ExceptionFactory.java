package de.vw.exam.client.rpc.server.factory;

import de.vw.exam.client.rpc.api.exception.AuthorizationException;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.api.exception.IllegalOperationException;
import de.vw.exam.client.rpc.api.exception.IllegalServerStateException;
import de.vw.exam.client.rpc.api.exception.InternalServerError;
import de.vw.exam.client.rpc.api.exception.InvalidUserException;
import de.vw.exam.client.rpc.api.exception.JobNotRespondingException;
import de.vw.exam.client.rpc.api.exception.MaxBatchSizeExceededException;
import de.vw.exam.client.rpc.api.exception.ModelConfigNotCreatedException;
import de.vw.exam.client.rpc.api.exception.NonExistentElementException;
import de.vw.exam.client.rpc.api.exception.NonExistentObjectException;
import de.vw.exam.client.rpc.api.exception.OptimisticLockingException;
import de.vw.exam.client.rpc.api.exception.SoftLockException;
import de.vw.exam.client.rpc.api.notifications.ServerErrorNotifier;
import de.vw.exam.client.rpc.exammodeler.FaultException;
import de.vw.exam.shared.common.constants.ExceptionIds;
import de.vw.exam.shared.common.constants.ExceptionMessageBuilder;
import de.vw.exam.shared.common.constants.ExceptionMessages;
import de.vw.exam.shared.ws1.types.CausedBy;
import de.vw.exam.shared.ws1.types.Fault;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Transforms a {@link FaultException} into one of the concrete
 * {@link ExamException} subclass depending on the <code>faultId</code>
 * of the {@link FaultException}.
 * 
 */
public class ExceptionFactory {
    
    /**
     * Contains mapping between <code>FaultException.faultId</code>s 
     * to corresponding client-side {@link ExamException} classes.
     */
    private static final Map<String, Class<? extends ExamException>> 
        EXCEPTION_TYPES = new HashMap<>();
    
    static {
        EXCEPTION_TYPES.put(ExceptionIds.ELEMENTKINDMISMATCH, IllegalOperationException.class);
        EXCEPTION_TYPES.put(ExceptionIds.ILLEGALOPERATION, IllegalOperationException.class);
        EXCEPTION_TYPES.put(ExceptionIds.ILLEGALPARAMETER,  IllegalOperationException.class);
        EXCEPTION_TYPES.put(ExceptionIds.IMPLEMENTATIONTYPEMISMATCH, IllegalOperationException.class);
        EXCEPTION_TYPES.put(ExceptionIds.REQUIREMENTSSYNCHRONIZATION, IllegalOperationException.class);
        EXCEPTION_TYPES.put(ExceptionIds.MAXBATCHSIZEEXCEEDED, MaxBatchSizeExceededException.class);
        EXCEPTION_TYPES.put(ExceptionIds.NONEXISTENTCONFIGURATION, NonExistentElementException.class);
        EXCEPTION_TYPES.put(ExceptionIds.NONEXISTENTOBJECT, NonExistentObjectException.class);
        EXCEPTION_TYPES.put(ExceptionIds.NONEXISTENTELEMENT, NonExistentElementException.class);
        EXCEPTION_TYPES.put(ExceptionIds.NONEXISTENTVERSION, NonExistentElementException.class);
        EXCEPTION_TYPES.put(ExceptionIds.OPERATIONNOTPOSSIBLE, IllegalOperationException.class);
        EXCEPTION_TYPES.put(ExceptionIds.IMPORTNOTPOSSIBLEEXCEPTION, IllegalOperationException.class);
        EXCEPTION_TYPES.put(ExceptionIds.OPTIMISTICLOCKING, OptimisticLockingException.class);
        EXCEPTION_TYPES.put(ExceptionIds.PARENTKINDMISMATCH, IllegalOperationException.class);
        EXCEPTION_TYPES.put(ExceptionIds.SOFTLOCK, SoftLockException.class);
        EXCEPTION_TYPES.put(ExceptionIds.INVALIDJOB, IllegalOperationException.class);
        EXCEPTION_TYPES.put(ExceptionIds.CHECKFAILED, IllegalOperationException.class);
        
        EXCEPTION_TYPES.put(ExceptionIds.DATAMODIFICATIONAUTHORIZATION, AuthorizationException.class);
        EXCEPTION_TYPES.put(ExceptionIds.DATAACCESSAUTHORIZATION, AuthorizationException.class);
        EXCEPTION_TYPES.put(ExceptionIds.DOWNLOADNOTALLOWED, AuthorizationException.class);
        
        EXCEPTION_TYPES.put(ExceptionIds.INVALIDUSER, InvalidUserException.class);
        EXCEPTION_TYPES.put(ExceptionIds.INVALIDUSERGROUP, InvalidUserException.class);
        EXCEPTION_TYPES.put(ExceptionIds.INVALIDUSERCIRCLE, InvalidUserException.class);
        EXCEPTION_TYPES.put(ExceptionIds.INVALIDUSERGROUPORCIRCLE, InvalidUserException.class);
        EXCEPTION_TYPES.put(ExceptionIds.RUNSCRIPTNOTALLOWED, AuthorizationException.class);
        EXCEPTION_TYPES.put(ExceptionIds.SESSIONEXPIRED, AuthorizationException.class);
        
        EXCEPTION_TYPES.put(ExceptionIds.GENERATORNOTAVAILABLE, IllegalServerStateException.class);
        EXCEPTION_TYPES.put(ExceptionIds.INVALIDMODEL, IllegalServerStateException.class);
        EXCEPTION_TYPES.put(ExceptionIds.DATASIGNATURE, IllegalServerStateException.class);
        EXCEPTION_TYPES.put(ExceptionIds.SIGNATUREGENERATION, IllegalServerStateException.class);
        EXCEPTION_TYPES.put(ExceptionIds.SIGNATUREVALIDATION, IllegalServerStateException.class);
        EXCEPTION_TYPES.put(ExceptionIds.SOCONVERTION, IllegalServerStateException.class);

        EXCEPTION_TYPES.put(ExceptionIds.DOWNLOADEXCEPTION, InternalServerError.class);
        EXCEPTION_TYPES.put(ExceptionIds.SERVERINTERNALERROR, InternalServerError.class);
        EXCEPTION_TYPES.put(ExceptionIds.UPLOADEXCEPTION, InternalServerError.class);
        EXCEPTION_TYPES.put(ExceptionIds.JOBNOTRESPONDING, JobNotRespondingException.class);
        EXCEPTION_TYPES.put(ExceptionIds.MODELCONFIGNOTCREATEDEXCEPTION, ModelConfigNotCreatedException.class);
        
        // Validate list of exceptions against ExceptionIds and Exception Messages:
        String missing = ExceptionMessages.check();
        // Fails class initialisation if ExceptionMessages.check() reports a gap, so a mismatch
        // between ids and messages surfaces on first use of this factory rather than at the moment
        // a fault arrives.
        if (!missing.isEmpty()) {
            throw new IllegalStateException(missing);
        }
    }

    /** Prevent instantiation of this class. */
    private ExceptionFactory() {
        // nothing to do here
    }
    
    /**
     * Transforms a {@link FaultException} into one of the concrete
     * {@link ExamException} subclass depending on the <code>faultId</code>
     * of the {@link FaultException}.
     * 
     * @param e The {@link FaultException} to transform.
     * @return The corresponding {@link Exception} (never null).
     */
    public static ExamException transform(FaultException e) {
        
        Fault f = e.getWrapped();
        if (f == null) {
            return new InternalServerError("Internal server error: incomplete exception received.", e);
        }
        
        // The notifier sees every complete fault before transformation, even one that later cannot
        // be mapped or constructed.
        ServerErrorNotifier.notifyServerThrows(f);
        
        String faultId = f.getFaultID();
        
        List<String> arguments = f.getArguments();
        // Assumes the fault carries a non-null argument list; an empty list yields an empty args
        // array.
        String[] args = arguments.toArray(new String[arguments.size()]);
        String message = ExceptionMessageBuilder.buildMessage(faultId, args);
        
        String trackingId = f.getTrackingID();
        // The tracking id is appended only when present and non-empty, e.g. "... (Tracking ID:
        // 42)".
        if (trackingId != null && !trackingId.isEmpty()) {
            message += " (Tracking ID: " + trackingId + ")";
        }
        
        // Fault ids not in the table, including a null id, fall back to InternalServerError so the
        // caller always gets an ExamException subclass.
        Class<? extends ExamException> exceptionCls = EXCEPTION_TYPES.get(faultId);
        if (exceptionCls == null) {
            exceptionCls = InternalServerError.class;
        }
        
        try {
            return construct(f.getStack(), f.getCausedBy(), exceptionCls, message);
        }
        catch (SecurityException | IllegalArgumentException | ReflectiveOperationException e1) {
            e1.getClass(); // just to set a break-point
            // Last-resort result when reflection fails, e.g. a mapped class lacks a public
            // (String, Throwable) constructor; the original FaultException is kept as cause.
            return new ExamException("Unable to transform Exception with ID '"
                    + faultId + "'. " + e.getMessage(), e);
        }
    }

    /**
     * Constructs a new {@link ExamException} from <code>faultId</code> with
     * the given initialization data. See {@link #transform} for details.
     * 
     * @param <T> The type of the {@link ExamException}
     * @param rawStack The server-side stacktrace as string lines.
     * @param causedBy The causing {@link Throwable} (may be another {@link ExamException}).
     * @param exceptionCls The type of the {@link ExamException} to construct.
     * @param message The error message.
     * @return The constructed {@link ExamException} of type T.
     * @throws ReflectiveOperationException Any error during instantiation.
     */
    private static <T extends ExamException> T construct(List<String> rawStack,
            CausedBy causedBy, Class<T> exceptionCls, String message)
                throws ReflectiveOperationException {
        
        Throwable cause = buildCauseChain(causedBy);
        // Every class in EXCEPTION_TYPES must have a public (String, Throwable) constructor,
        // otherwise NoSuchMethodException sends transform to its fallback.
        Constructor<T> ctorCause = exceptionCls.getConstructor(String.class, Throwable.class);
        
        // Create client-side ExamExceptions which reflect the stacktrace of the server-side one.
        // Do this only if server-side stacktrace has been send at all.
        T clientEx;
        StackTraceElement[] stack = buildStacktrace(rawStack);
        // With a server stack the chain becomes clientEx -> serverEx (server frames) -> rebuilt
        // cause chain; without one, the cause chain hangs directly under clientEx. clientEx keeps
        // the local stack captured at construction.
        if (stack != null) {
            
            // Create server-side exception as 'causedBy' to reflect the server-side stacktrace.
            T serverEx = ctorCause.newInstance(message, cause);
            serverEx.setStackTrace(stack);
            
            // Create client-side exception to represent the server-side exception.
            clientEx = ctorCause.newInstance(message, serverEx);
        }
        else {
            clientEx = ctorCause.newInstance(message, cause);
        }
        return clientEx;
    }

    /**
     * Constructs the chain of causing exceptions.
     * 
     * @param causedBy The server-side cause information for the desired exception.
     * @return All exceptions which caused each other eventually leading up to
     *         the desired root exception. <p> May contain {@link ExamException}s
     *         or subclasses if the exceptions which caused the desired exception
     *         are {@link ExamException} by themselves or subclasses. May be null.
     */
    private static Throwable buildCauseChain(CausedBy causedBy) {
        
        if (causedBy == null) {
            return null;
        }
        
        // Recurses depth-first so the innermost cause is built first and each outer exception can
        // wrap it; recursion depth equals the chain length.
        Throwable cause = buildCauseChain(causedBy.getCausedBy());
        String className = causedBy.getClassName();
        
        Constructor<? extends Throwable> ctorCause = null;
        try {
            // Adopt all 'cause' exceptions to the corresponding ExamException classes.
            // Try to recreate the exception class. Use RuntimeException as fallback.
            @SuppressWarnings("unchecked")
            Class<? extends Throwable> exceptionCls  = (Class<? extends Throwable>) Class.forName(className);
            // Only classes with a public (String, Throwable) constructor can be recreated; any
            // loading, lookup or instantiation failure ends in the RuntimeException fallback
            // below.
            ctorCause = exceptionCls.getConstructor(String.class, Throwable.class);
        }
        catch (LinkageError | ClassNotFoundException | NoSuchMethodException | SecurityException e) {
            e.getClass(); // just to set a break-point
            ctorCause = null;
        }
        
        Throwable ex = null; // Desired exception (could be client-side ExamException)
        String message = causedBy.getMessage();

        try {
            if (ctorCause != null) {
                ex = ctorCause.newInstance(message, cause);
            }
        }
        catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
            e.getClass(); // just to set a break-point
            ex = null;
        }
        
        // The fallback keeps the server class name in the message, e.g. "(java.io.IOException)
        // disk full".
        if (ex == null) {
            // Correspondent Throwable class could not be recreated.
            ex = new RuntimeException("(" + className + ") " + message, cause);
        }
        
        // Set the server-side stack trace to the newly created exception.
        StackTraceElement[] stack = buildStacktrace(causedBy.getStack());
        if (stack != null) {
            ex.setStackTrace(stack);
        }
        return ex;
    }

    /**
     * Transforms a server-side stacktrace, which was transfered as String lines, back to the stacktrace.
     * 
     * @param rawStack The server-side stack trace.
     * @return The original stack trace as {@link StackTraceElement}s. May be null.
     */
    private static StackTraceElement[] buildStacktrace(List<String> rawStack) {

        // Null and empty lists both give null, which callers treat as "keep the local stack
        // trace".
        if (rawStack == null) {
            return null;
        }
        int size = rawStack.size();
        if (size == 0) {
            return null;
        }
        
        StackTraceElement[] trace = new StackTraceElement[size];
        for (int i = 0; i < size; i++) {
            String line = rawStack.get(i);
            // Each line is expected as "class;method;file;line". Missing fields get placeholders,
            // an empty or missing file becomes null and an unparsable line number stays 0; e.g.
            // "a.B;run;;x" gives a.B.run with no file at line 0.
            String[] parts = line.split(";");
            int lineNumber = 0;
            
            String declaringClass = parts.length > 0 ? parts[0] : "";
            if (declaringClass.isEmpty()) {
                declaringClass = "unknownClazz";
            }
            
            String methodName = parts.length > 1 ? parts[1] : "";
            if (methodName.isEmpty()) {
                methodName = "unknownMethod";
            }
            
            String fileName = parts.length > 2 ? parts[2] : null;
            if ("".equals(fileName)) {
                fileName = null;
            }
            
            try {
                if (parts.length > 3) {
                    lineNumber = Integer.parseInt(parts[3]);
                }
            } catch (NumberFormatException e) {
                e.getClass(); // just to set a break-point
                // nothing to do here; just keep the default lineNumber
            }
            StackTraceElement element = new StackTraceElement(
                    declaringClass, methodName, fileName, lineNumber);
            trace[i] = element;
        }
        return trace;
    }
}
