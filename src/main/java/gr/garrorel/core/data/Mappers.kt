/*
 * Turns network response models and stored feature preferences into domain entities through
 * extension functions that keep no state. Most mappers accept a null receiver and replace each
 * missing field with a default, usually 0, an empty string or false, so a null response still
 * gives a full entity. toOffer passes each image through toOfferImage. Two toProfile overloads
 * build the same Profile from two response shapes. The item-level toLoyaltyTransaction is the one
 * mapper that reads the local card store.
 */
package gr.garrorel.core.data

import gr.garrorel.common.extensions.orFalse
import gr.garrorel.core.Features
import gr.garrorel.core.data.local.cards.dao.CardsDao
import gr.garrorel.core.data.model.response.RemoteCard
import gr.garrorel.core.data.model.response.RemoteImage
import gr.garrorel.core.data.model.response.RemoteOffer
import gr.garrorel.core.data.model.response.RemotePaymentTransaction
import gr.garrorel.core.data.model.response.RemoteRegistrationUser
import gr.garrorel.core.data.model.response.RemoteUser
import gr.garrorel.core.domain.entities.Activation
import gr.garrorel.core.domain.entities.Card
import gr.garrorel.core.domain.entities.Configuration
import gr.garrorel.core.domain.entities.CoralFeature
import gr.garrorel.core.domain.entities.InformationProcessing
import gr.garrorel.core.domain.entities.Loyalty
import gr.garrorel.core.domain.entities.Offer
import gr.garrorel.core.domain.entities.OfferImage
import gr.garrorel.core.domain.entities.PaymentTransaction
import gr.garrorel.core.domain.entities.PersonalDetails
import gr.garrorel.core.domain.entities.Profile
import gr.garrorel.core.domain.entities.entities.LoyaltyTransaction
import gr.garrorel.core.framework.DateFormatter
import gr.garrorel.home.data.model.response.LoyaltyTransactions.LoyaltyTransactionWebviewResponse
import gr.garrorel.home.data.model.response.LoyaltyTransactions.TransactionItemResponse

/**
 * A null offer maps to id 0, an empty title, headline and description, and an empty image list.
 */
fun RemoteOffer?.toOffer(): Offer {
    val id = this?.id ?: 0L
    val title = this?.title.orEmpty()
    val headline = this?.headline.orEmpty()
    val description = this?.description.orEmpty()
    // orEmpty applies to the mapped list, so a null images field gives an empty list. Any null
    // element inside the list would still map, because toOfferImage takes a nullable receiver.
    val images = this?.images?.map { it.toOfferImage() }.orEmpty()
    return Offer(
        id = id,
        title = title,
        headline = headline,
        description = description,
        images = images
    )
}

/**
 * The response's title becomes the image name and imageType becomes type. A missing id or type
 * becomes 0.
 */
fun RemoteImage?.toOfferImage(): OfferImage {
    val id = this?.id ?: 0L
    val path = this?.path.orEmpty()
    val title = this?.title.orEmpty()
    val imageType = this?.imageType ?: 0L
    return OfferImage(id = id, type = imageType, name = title, path = path)
}

/**
 * Profile id and country are not read from the card response: the caller supplies them. So a null
 * card still gives a Card tied to that profile, with an empty number and zero points, type and
 * update time.
 */
fun RemoteCard?.toCard(userId:Long, countryCode:String): Card {
    val number = this?.number.orEmpty()
    val cardType = this?.cardType ?: 0L
    val currentPoints = this?.points ?: 0L
    val pointsModified = this?.pointUpdated ?: 0L

    return Card(profileId = userId, number = number,
        points = currentPoints,
        pointUpdated = pointsModified,
        type = cardType,
        country = countryCode)
}

/**
 * Dates arrive as strings and are parsed with the pattern yyyy-MM-dd'T'HH:mm:ss; the birth date is
 * kept in epoch seconds, as everywhere else. Configuration and hasUnconfirmedTerms are always
 * false for this mapping, whatever the response holds.
 */
fun RemoteRegistrationUser?.toProfile(): Profile {
    val acceptInformationProcessing = this?.acceptInformationProcessing ?: false
    // acceptedAt is parsed with the same pattern as the other dates, so only this overload fills
    // it from the response. The RemoteUser overload fixes it at 0.
    val processing = InformationProcessing(
        accepted = acceptInformationProcessing,
        acceptedAt = DateFormatter.format(this?.acceptInformationProcessingUpdatedDate ?: "0", "yyyy-MM-dd'T'HH:mm:ss"))
    val acceptLoyaltyCommunications = this?.acceptLoyaltyCommunications ?: false
    val acceptLoyaltyTerms = this?.acceptLoyaltyTerms ?: false
    val loyalty = Loyalty(acceptLoyaltyCommunications, acceptLoyaltyTerms, processing)
    val personalDetails = PersonalDetails(fullName = this?.fullName.orEmpty(),
        name = this?.name.orEmpty(),
        surname = this?.surname.orEmpty(),
        birthDate = DateFormatter.format(this?.birthDate ?: "0", "yyyy-MM-dd'T'HH:mm:ss") / 1000,
        msisdn = this?.msisdn.orEmpty())

    // hasRequestDelete is not passed here, unlike in the RemoteUser overload, so Activation uses
    // its own default for it.
    val activation = Activation(
        activationDate = DateFormatter.format(this?.activationDate ?: "", "yyyy-MM-dd'T'HH:mm:ss"),
        isActivated = this?.activated ?: false)

    return Profile(
        id = this?.id ?: 0L,
        email = this?.userEmail.orEmpty(),
        photoUrl = this?.photo.orEmpty(),
        totalPoints = this?.totalPoints ?: 0L,
        activation = activation,
        personalDetails = personalDetails,
        loyalty = loyalty,
        configuration = Configuration(false),
        hasUnconfirmedTerms = false
    )
}

/**
 * birthDate and activationDate arrive as numbers here and are copied unchanged, with 0 when
 * missing.
 */
fun RemoteUser?.toProfile(): Profile {
    val acceptInformationProcessing = this?.acceptInformationProcessing ?: false
    val processing = InformationProcessing(
        accepted = acceptInformationProcessing,
        acceptedAt = 0L)
    val acceptLoyaltyCommunications = this?.acceptLoyaltyCommunications ?: false
    val acceptLoyaltyTerms = this?.acceptLoyaltyTerms ?: false
    val loyalty = Loyalty(acceptLoyaltyCommunications, acceptLoyaltyTerms, processing)
    val personalDetails = PersonalDetails(fullName = this?.fullName.orEmpty(),
        name = this?.name.orEmpty(),
        surname = this?.surname.orEmpty(),
        birthDate = this?.birthDate ?: 0L,
        msisdn = this?.msisdn.orEmpty())

    val activation = Activation(
        activationDate = this?.activationDate ?: 0L,
        isActivated = this?.activated ?: false,
        hasRequestDelete = this?.isRequestedDeleted ?: false )

    return Profile(
        id = this?.id ?: 0L,
        email = this?.email.orEmpty(),
        photoUrl = this?.photo.orEmpty(),
        totalPoints = this?.totalPoints ?: 0L,
        activation = activation,
        personalDetails = personalDetails,
        loyalty = loyalty,
        configuration = Configuration(this?.isSalesForceSdkActive.orFalse()),
        hasUnconfirmedTerms = this?.hasUnconfirmedTerms.orFalse()
    )
}

/**
 * Unlike the other response mappers, the receiver here is non-null. Missing fields fall back to an
 * empty string, to 0.0 for liters and amount, or to 0 for the date.
 */
fun RemotePaymentTransaction.toPaymentTransaction(): PaymentTransaction {

    // Known card type codes pass through, anything else maps to -1
    val cardTypeCode = when (this.cardType) {
        1 -> 1
        2 -> 2
        3 -> 3
        4 -> 4
        5 -> 5
        else -> -1
    }

    // cardDomain receives the filtered code, so a cardType of 6 reaches the entity as -1 while 3
    // stays 3.
    return PaymentTransaction(
        id = this.transactionId ?: "",
        receiptNumber = this.receiptNumber ?: "",
        liters = this.liters ?: 0.0,
        storeAddress = this.storeAddress ?: "",
        amount = this.totalAmount ?: 0.0,
        productDescription = this.productDescription ?: "",
        transactionDate = this.transactionDate ?: 0L,
        maskedCard = this.maskedCard ?: "",
        cardDomain = cardTypeCode,
        merchantId = this.merchantId ?: "",
        supportRefId = this.supportRefId ?: "",
        bankTransId = this.bankTransId ?: "",
        posid = this.posid ?: ""
    )
}

/**
 * newLabelCounter is passed as labelCounter without conversion.
 */
fun Features.FeaturesPref.toLotteryFeature(): CoralFeature.LotteryFeature {
    return CoralFeature.LotteryFeature(
        showDialog = this.featureLotteryPref.showDialog,
        labelCounter = this.featureLotteryPref.newLabelCounter
    )
}

/**
 * Reads both fields from featureCountersPref, the same way toLotteryFeature reads
 * featureLotteryPref.
 */
fun Features.FeaturesPref.toCountersFeature(): CoralFeature.CountersFeature {
    return CoralFeature.CountersFeature(
        showDialog = this.featureCountersPref.showDialog,
        labelCounter = this.featureCountersPref.newLabelCounter
    )
}

/**
 * Coupons carry no dialog flag, so only labelCounter is mapped.
 */
fun Features.FeaturesPref.toCouponsFeature(): CoralFeature.CouponsFeature {
    return CoralFeature.CouponsFeature(
        labelCounter = this.featureCouponsPref.newLabelCounter
    )
}

/**
 * As in the coupons mapper, only newLabelCounter from featureWheelPref is carried over.
 */
fun Features.FeaturesPref.toWheelFeature(): CoralFeature.WheelFeature {
    return CoralFeature.WheelFeature(
        labelCounter = this.featureWheelPref.newLabelCounter
    )
}

/**
 * Each item gets the number of the first card that cardsDao.fetchAll returns, or null when it
 * returns none, so the DAO is queried once per mapped item. A missing date or points value becomes
 * -1 rather than the 0 used elsewhere. stationId, receiptNumber and termsUrl pass through as they
 * are.
 */
fun TransactionItemResponse.toLoyaltyTransaction(cardsDao:CardsDao): LoyaltyTransaction{
    return LoyaltyTransaction(id = this.transactionId.orEmpty(),
                              cardNumber = cardsDao.fetchAll().firstOrNull()?.number,
                              transactionDate = this.transactionDate ?: -1L,
                              transactionPoints = this.points ?: -1L,
                              description = this.description.orEmpty(),
                              stationId = this.stationId,
                              receiptNumber = this.receiptNumber,
                              termsUrl = this.termsUrl
    )
}

/**
 * Fills only smgUrl and successUrl. Every other LoyaltyTransaction field is left to what its
 * constructor gives it.
 */
fun LoyaltyTransactionWebviewResponse.toLoyaltyTransaction(): LoyaltyTransaction{
    return LoyaltyTransaction(smgUrl = this.smgUrl, successUrl = this.successUrl)
}
