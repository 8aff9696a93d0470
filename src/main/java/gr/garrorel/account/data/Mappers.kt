/*
 * Converts nullable server response models into domain entities, replacing each missing value with
 * a default so the domain objects are built from non-null fields. Transaction mapping delegates to
 * the detail and extra-detail mappers for its nested lists. The edit-user mapper builds a whole
 * Profile from the server fields and keeps only the point total from the profile passed in.
 */
package gr.garrorel.account.data

import gr.garrorel.account.data.model.response.RemoteEditUser
import gr.garrorel.account.data.model.response.RemoteLoyaltyTransaction
import gr.garrorel.account.data.model.response.RemoteTransactionDetails
import gr.garrorel.account.data.model.response.RemoteTransactionExtraDetails
import gr.garrorel.account.domain.entities.LoyaltyTransaction
import gr.garrorel.account.domain.entities.LoyaltyTransactionDetails
import gr.garrorel.account.domain.entities.LoyaltyTransactionExtraDetails
import gr.garrorel.account.domain.entities.Merchant
import gr.garrorel.core.domain.entities.Activation
import gr.garrorel.core.domain.entities.Configuration
import gr.garrorel.core.domain.entities.InformationProcessing
import gr.garrorel.core.domain.entities.Loyalty
import gr.garrorel.core.domain.entities.PersonalDetails
import gr.garrorel.core.domain.entities.Profile
import gr.garrorel.core.framework.DateFormatter
import timber.log.Timber

/**
 * Missing numbers become 0 and missing strings become empty. A null details list becomes an empty
 * list, and extraDetails keeps its list-of-lists shape by mapping each inner element separately.
 */
fun RemoteLoyaltyTransaction.toLoyaltyTransaction(): LoyaltyTransaction {
    return LoyaltyTransaction(
        id = transactionId.orEmpty(),
        balance = currentBalance ?: 0,
        terminalId = terminalId.orEmpty(),
        cardNumber = cardNumber.orEmpty(),
        transactionDate = transactionDate ?: 0,
        transactionPoints = transactionPoints ?: 0,
        transactionType = transactionType ?: 0,
        merchant = Merchant(
            name = merchantName.orEmpty(),
            address = merchantAddress.orEmpty()
        ),
        receiptInfo = receiptInfo.orEmpty(),
        transactionDetails = transactionDetails?.map { it.toLoyaltyTransactionDetails() }.orEmpty(),
        extraDetails = extraDetails?.map { list -> list.map { it.toLoyaltyTransactionExtraDetails() } }.orEmpty()
    )
}

/**
 * productDescription falls back to "-" rather than an empty string, unlike the other text fields
 * mapped here.
 */
fun RemoteTransactionDetails.toLoyaltyTransactionDetails(): LoyaltyTransactionDetails {
    return LoyaltyTransactionDetails(
        transactionDetailId = transactionDetailId ?: 0,
        id = transactionID.orEmpty(),
        productDescription = productDescription ?: "-",
        productPoints = productPoints ?: 0,
        promoMessage = promoMessage.orEmpty(),
        quantity = quantity ?: 0,
        uom = uom.orEmpty()
    )
}

fun RemoteTransactionExtraDetails.toLoyaltyTransactionExtraDetails(): LoyaltyTransactionExtraDetails {
    return LoyaltyTransactionExtraDetails(
        label = label.orEmpty(),
        value = value.orEmpty()
    )
}

/**
 * Callable on a null receiver; every field then takes its default (false, 0 or empty), giving a
 * profile that is blank apart from totalPoints copied from the given profile.
 */
fun RemoteEditUser?.mergeWithProfile(profile: Profile): Profile {
    val loyalty = Loyalty(
        communicationsAccepted = this?.isAcceptLoyaltyCommunications ?: false,
        termsAccepted = this?.isAcceptLoyaltyTerms ?: false,
        informationProcessing = InformationProcessing(
            accepted = this?.isAcceptInformationProcessing ?: false,
            acceptedAt = this?.acceptInformationProcessingDate ?: 0L
        )
    )
    val activation = Activation(
        activationDate = DateFormatter.format(
            this?.activationDate.orEmpty(),
            "yyyy-MM-dd'T'HH:mm:ss"
        ),
        isActivated = this?.isActivated ?: false
    )
    // The server's FullName and Surname are used when sent; otherwise the name is split on single
    // spaces. "A B C" gives name "A" and surname "B", and "C" is dropped.
    val nameParts = this?.name?.split(" ")
    // With a one-word name such as "Anna" and no surname sent, get(1) throws
    // IndexOutOfBoundsException; runCatching logs it through Timber and the surname becomes empty.
    // A null name gives a null list, so the surname is empty without any exception.
    val personalDetails = PersonalDetails(
        fullName = this?.fullName ?: this?.name.orEmpty(),
        name = nameParts?.firstOrNull().orEmpty(),
        surname = this?.surname ?: kotlin.runCatching { nameParts?.get(1).orEmpty() }
            .onFailure {
                Timber.e(it)

            }.getOrDefault(""),
        birthDate = DateFormatter.format(
            this?.birthDate.orEmpty(),
            "yyyy-MM-dd'T'HH:mm:ss"
        ) / 1000,
        msisdn = this?.msisdn.orEmpty(),
    )
    // The Configuration flag and the final positional flag are always false whatever the input.
    // birthDate above is the formatter result divided by 1000, while activationDate keeps the
    // formatter result undivided.
    return Profile(
        id = this?.id ?: 0L,
        email = this?.email.orEmpty(),
        photoUrl = this?.photo.orEmpty(),
        totalPoints = profile.totalPoints,
        activation = activation,
        personalDetails = personalDetails,
        loyalty = loyalty,
        configuration = Configuration(
            isSalesForceSdkActive = false
        ),
        false
    )
}
