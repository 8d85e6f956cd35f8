package com.zaldefen.taponphone.Enums;

/** The texts of the tap payment screens that the app supplies through a StringProvider. */
public enum StringId {
    /**
     * Each constant is a key the app's StringProvider answers for. Renaming one changes the key it
     * receives.
     */
    CardRead, PaymentStartTitle, PaymentStartText, AnnulmentStartTitle, AnnulmentStartText,
    TransactionDescription, TransactionTimeout, TransactionLimitExceeded, CardWithoutContactless,
    PreTapMessage, PaymentLoad, InternetConnectionErrorTitle, InternetConnectionErrorDescription,
    PaymentSuccess, AnnulmentSuccess, PayApprovedFragmentTitle, LoadingScreenTitle, PaymentStartError,
    PaymentExpired, TotalText, BackButton, RemainingTimeText, RemainingTimeAmount, TimeExpired,
    ApproachCard, TotalValue, ReadingCard, AnnulmentErrorTitle, AnnulmentErrorText, PaymentErrorTitle,
    PaymentErrorText, TryAgain, PayErrorBackButton, LoadingDefaultMessage, PaymentErrorDeclinedText,
    PaymentErrorAbortedText, RefundError, AuthPartialError, TransactionCanceled
}
